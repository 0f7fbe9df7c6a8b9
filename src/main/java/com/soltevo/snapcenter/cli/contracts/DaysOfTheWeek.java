package com.soltevo.snapcenter.cli.contracts;

/**
 * Days a weekly schedule runs on; these carry no value, so name() is their string.
 */
public enum DaysOfTheWeek {
	SUNDAY,
	MONDAY,
	TUESDAY,
	WEDNESDAY,
	THURSDAY,
	FRIDAY,
	SATURDAY

}
