package com.melsatra.minicamera;

public final class R {

	private R() {
	}

	public static final class string {
		private string() {
		}

		public static final int app_name = 0x7f11012a;
		public static final int cancel = 0x7f1101ba;
		public static final int gpsNotifyMsg = 0x7f110202;
		public static final int notifyTitle = 0x7f11023e;
		public static final int setting = 0x7f110258;
	}
}
