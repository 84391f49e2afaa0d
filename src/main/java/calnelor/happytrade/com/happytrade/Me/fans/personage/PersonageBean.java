/*
 * Holds one person's record as parsed from a server reply: twelve string fields and a numeric
 * userId. PersonageResolveJson builds each instance through the full constructor, filling every
 * field at once. PersonageAdapter copies all the fields into its row holder for display, and
 * PersonageFragment reads userId when a row is tapped to open the detail screen. The setters let
 * fields change after construction, and toString prints all thirteen values in one line.
 */
package calnelor.happytrade.com.happytrade.Me.fans.personage;

class PersonageBean {
		private String authState;
		private String address;
		private String companyAccount;
		/**
		 * The only non-string field; the parser reads it with optInt, which gives 0 when the key
		 * is missing or not numeric.
		 */
		private int userId;
		private String companyUserName;
		private String headPhoto;
		private String goveAccount;
		private String userName;
		private String account;
		private String vipLevel;
		private String companyName;
		private String goveUserName;
		private String positionName;

	/**
	 * Twelve of the thirteen parameters are Strings, so swapping two of them still compiles but
	 * stores values in the wrong fields. The order here follows the field order, and the parser
	 * passes its values in this same order.
	 */
	public PersonageBean(String authState, String address, String companyAccount, int userId, String companyUserName, String headPhoto, String goveAccount, String userName, String account, String vipLevel, String companyName, String goveUserName, String positionName) {
		this.authState = authState;
		this.address = address;
		this.companyAccount = companyAccount;
		this.userId = userId;
		this.companyUserName = companyUserName;
		this.headPhoto = headPhoto;
		this.goveAccount = goveAccount;
		this.userName = userName;
		this.account = account;
		this.vipLevel = vipLevel;
		this.companyName = companyName;
		this.goveUserName = goveUserName;
		this.positionName = positionName;
	}

	public String getAuthState() {
		return authState;
	}

	public void setAuthState(String authState) {
		this.authState = authState;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getCompanyAccount() {
		return companyAccount;
	}

	public void setCompanyAccount(String companyAccount) {
		this.companyAccount = companyAccount;
	}

	public int getUserId() {
		return userId;
	}

	public void setUserId(int userId) {
		this.userId = userId;
	}

	public String getCompanyUserName() {
		return companyUserName;
	}

	public void setCompanyUserName(String companyUserName) {
		this.companyUserName = companyUserName;
	}

	public String getHeadPhoto() {
		return headPhoto;
	}

	public void setHeadPhoto(String headPhoto) {
		this.headPhoto = headPhoto;
	}

	public String getGoveAccount() {
		return goveAccount;
	}

	public void setGoveAccount(String goveAccount) {
		this.goveAccount = goveAccount;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getAccount() {
		return account;
	}

	public void setAccount(String account) {
		this.account = account;
	}

	public String getVipLevel() {
		return vipLevel;
	}

	public void setVipLevel(String vipLevel) {
		this.vipLevel = vipLevel;
	}

	public String getCompanyName() {
		return companyName;
	}

	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}

	public String getGoveUserName() {
		return goveUserName;
	}

	public void setGoveUserName(String goveUserName) {
		this.goveUserName = goveUserName;
	}

	public String getPositionName() {
		return positionName;
	}

	public void setPositionName(String positionName) {
		this.positionName = positionName;
	}

	@Override
	public String toString() {
		// String fields are wrapped in single quotes while userId is printed bare; a null field
		// appears as the text null.
		return "PersonageBean{" +
				"authState='" + authState + '\'' +
				", address='" + address + '\'' +
				", companyAccount='" + companyAccount + '\'' +
				", userId=" + userId +
				", companyUserName='" + companyUserName + '\'' +
				", headPhoto='" + headPhoto + '\'' +
				", goveAccount='" + goveAccount + '\'' +
				", userName='" + userName + '\'' +
				", account='" + account + '\'' +
				", vipLevel='" + vipLevel + '\'' +
				", companyName='" + companyName + '\'' +
				", goveUserName='" + goveUserName + '\'' +
				", positionName='" + positionName + '\'' +
				'}';
	}
}
