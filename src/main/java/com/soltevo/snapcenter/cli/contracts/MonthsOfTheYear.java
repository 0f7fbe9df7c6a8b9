package com.soltevo.snapcenter.cli.contracts;

/**
 * Months a monthly schedule runs in; these carry no value, so name() is their string.
 */
public enum MonthsOfTheYear {
	JANUARY,
	FEBRUARY,
	MARCH,
	APRIL,
	MAY,
	JUNE,
	JULY,
	AUGUST,
	SEPTEMBER,
	OCTOBER,
	NOVEMBER,
	DECEMBER

}
