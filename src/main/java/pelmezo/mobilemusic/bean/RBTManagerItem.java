/*
 * Mutable holder of three string identifiers, set and read through plain accessors with no
 * validation, so any of them may be null.
 */
package pelmezo.mobilemusic.bean;

public class RBTManagerItem {
	// 资源类型
	private String resourceType;
	// 资源ID
	private String contentId;
	// 设置方案ID
	private String settingId;


    public String getResourceType() {
		return resourceType;
	}

	public void setResourceType(String resourceType) {
		this.resourceType = resourceType;
	}

	public String getContentId() {
		return contentId;
	}

	public void setContentId(String contentId) {
		this.contentId = contentId;
	}

	public String getSettingId() {
		return settingId;
	}

	public void setSettingId(String settingId) {
		this.settingId = settingId;
	}

}
