package atg.repository.search.routing.beans;

/**
 * Stand-in for the search routing system's search environment: its name, content label,
 * target type and current index, as the host configures them.
 */
public class SearchEnvironment {
	/** The environment name. */
	private String mEnvName;

	/** The content label. */
	private String mContentLabel;

	/** The target type. */
	private String mTargetType;

	/** The current index. */
	private SearchIndex mCurrentIndex;

	/**
	 * Return the environment name.
	 */
	public String getEnvName() {
		return mEnvName;
	}

	/**
	 * Set the environment name.
	 * 
	 * @param pEnvName the environment name
	 */
	public void setEnvName(String pEnvName) {
		mEnvName = pEnvName;
	}

	/**
	 * Return the content label.
	 */
	public String getContentLabel() {
		return mContentLabel;
	}

	/**
	 * Set the content label.
	 * 
	 * @param pContentLabel the content label
	 */
	public void setContentLabel(String pContentLabel) {
		mContentLabel = pContentLabel;
	}

	/**
	 * Return the target type.
	 */
	public String getTargetType() {
		return mTargetType;
	}

	/**
	 * Set the target type.
	 * 
	 * @param pTargetType the target type
	 */
	public void setTargetType(String pTargetType) {
		mTargetType = pTargetType;
	}

	/**
	 * Return the current index, or null when none is deployed.
	 */
	public SearchIndex getCurrentIndex() {
		return mCurrentIndex;
	}

	/**
	 * Set the current index.
	 * 
	 * @param pCurrentIndex the current index
	 */
	public void setCurrentIndex(SearchIndex pCurrentIndex) {
		mCurrentIndex = pCurrentIndex;
	}
}
