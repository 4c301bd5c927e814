package com.velbedor.fish.util;

public class Constants {
	/** The pay channel, from the SIM's operator. */
	public enum Channel {
		NONE, CMCC, UNICOM, TELECOM
	}
}
