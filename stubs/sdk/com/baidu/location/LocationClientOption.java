/*
 * Stand-in for the Baidu location SDK: location options (the stand-in always gives the city).
 */
package com.baidu.location;

public class LocationClientOption {
    public void setIsNeedAddress(boolean isNeedAddress) {
    }
}
