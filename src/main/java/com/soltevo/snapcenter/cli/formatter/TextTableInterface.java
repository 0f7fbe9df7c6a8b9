package com.soltevo.snapcenter.cli.formatter;

import java.util.List;

/**
 * Classes like (ResourceDetails, policyDetatils etc which needs to be formatted
 * as table must implement this interface to get the well formatted table.
 */
public interface TextTableInterface {

	/**
	 * In TextTable, getFormattedTable returns the text, while the displayFormattedTable overloads
	 * write it to the console.
	 */
	public void addRow(final String... values);

	public void addRow(final List<String> values);
	
	public void addTableHeaders(final List<String> tableHeaders);
	
	public void addTableHeaders(final String... tableHeaders);
	
	public List<String> getTableHeaders();

	public int getColumns();

	public void setColumns(final int columns);
	
	public String getFormattedTable();
	
	public void displayFormattedTable();

	/**
	 * In TextTable, n must not exceed getColumns(); the first n columns are shown.
	 */
	public void displayFormattedTable(final int n);
	
	public void displayFormattedTable(final List<String> tableHeaders);
	
	public void displayFormattedTable(final String... tableHeaders);

	public String getColumnSeperator();

	public void setColumnSeperator(final String columnSeperator);

}
