package com.melsatra.graphicpath;

public final class R {

	private R() {
	}

	public static final class attr {
		private attr() {
		}

		public static final int useTextureView = 0x7f0303f4;
	}

	public static final class string {
		private string() {
		}

		public static final int app_name = 0x7f11012a;
	}

	public static final class styleable {
		private styleable() {
		}

		public static final int[] GraphicView = { 0x7f0303f4 };
		public static final int GraphicView_useTextureView = 0;
	}
}
