package calnelor.happytrade.com.happytrade.MyDefinedView.refreshview;

/**
 * PullableView下有可上拉拉动或下拉拉动的View,实现Pullable 
 * 接口的方法canPullDown和canPullUp来判断拉的操作是否可以实行
 */
public interface Pullable {
	/**
	 * 判断是否可以下拉
	 * @return true if you can pull down, false otherwise
	 */
	boolean canPullDown();
	
	/**
	 * 判断是否可以上拉
	 * @return true if you can pull up, false otherwise
	 */
	boolean canPullUp();
}
