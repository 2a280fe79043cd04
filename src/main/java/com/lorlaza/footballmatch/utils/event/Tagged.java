package com.lorlaza.footballmatch.utils.event;

/**
 * Text with an optional Spec. The one-argument constructor leaves label null.
 */
public class Tagged {
	private String text;
	public Spec label;

	public Tagged(String text) {
		this.text = text;
	}

	public Tagged(String text, Spec spec) {
		this.text = text;
		this.label = spec;
	}

	public String getText() {
		return text;
	}

	public Spec getLabel() {
		return label;
	}


	public static class Spec {
		private int level;
		private String title;
		private int width;

		public int getLevel() {
			return level;
		}

		public void setLevel(int level) {
			this.level = level;
		}

		public String getTitle() {
			return title;
		}

		public void setTitle(String title) {
			this.title = title;
		}

		private int count;
		/**
		 * The value goes into width, which has no getter. getCount returns count, which only
		 * setCount sets.
		 */
		public void setWidth(int count) {
			this.width = count;
		}

		public int getCount() {
			return count;
		}

		public void setCount(int count) {
			this.count = count;
		}

		/**
		 * Reply target as the comment screens read it: user id from level, user name from title,
		 * comment id from count.
		 */
		public int getUserId() {
			return level;
		}

		public String getUsername() {
			return title;
		}

		public int getCommentId() {
			return count;
		}
	}

	/**
	 * A Spec filled through reply-named setters: user id goes into level, user name into title,
	 * comment id into count and the row position into width.
	 */
	public static class ReplyInfo extends Spec {
		public void setUserId(int userId) {
			setLevel(userId);
		}

		public void setUserName(String userName) {
			setTitle(userName);
		}

		public void setCommentId(int commentId) {
			setCount(commentId);
		}

		public void setPosition(int position) {
			setWidth(position);
		}
	}
}
