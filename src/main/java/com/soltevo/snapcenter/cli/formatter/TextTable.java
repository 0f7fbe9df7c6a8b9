/*
 * Builds a console text table from a fixed column count, header names and string rows, and renders
 * either all columns or a chosen subset. Each render builds a selection map for indices 0 to
 * columns-1, measures widths over the headers and rows, pads cells, and wraps every line to the
 * console width. Rendering reads one header for each selected column, so the headers must be
 * supplied, by the varargs constructor or by addTableHeaders, before any display or
 * getFormattedTable call.
 */
package com.soltevo.snapcenter.cli.formatter;

import com.soltevo.snapcenter.cli.utils.CLIUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.SystemUtils;
import org.apache.commons.lang3.text.WordUtils;

public class TextTable implements TextTableInterface {

	/**
	 * Bounds the row length, the header count and every selection map.
	 */
	private int columns;
	/**
	 * Rows are kept in insertion order, and each entry is the array passed to addRow.
	 */
	private List<String[]> table = new LinkedList<String[]>();
	private List<String> tableHeaders= new ArrayList<String>();
	private static final String NEW_LINE = SystemUtils.LINE_SEPARATOR;
	private String columnSeperator = "|";

	/**
	 * Sets the column count to the number of headers given and stores them, so addTableHeaders is
	 * not needed afterwards.
	 */
	public TextTable(final String... headers) {
		setColumns(headers.length);
		for(int i=0; i < headers.length; i++){
			this.tableHeaders.add(headers[i]);
		}
	}
	
	/**
	 * Starts with no headers, so call addTableHeaders with exactly this many names before
	 * rendering.
	 */
	public TextTable(final int columns) {
		setColumns(columns);
	}

	@Override
	public void addRow(final String... values) {
		// Only longer rows are rejected; a row with fewer values is stored as given.
		if (values.length > this.columns) {
			throw new IllegalArgumentException("Expected " + getColumns() +" Cloumns values but got " + values.length);
		}
		this.table.add(values);
	}

	@Override
	public void addRow(final List<String> values) {
		// Copies the list into a new array, so later changes to the list do not touch the stored
		// row.
		addRow(values.toArray(new String[values.size()]));
	}

	@Override
	public void addTableHeaders(final List<String> tableHeaders) {
		addTableHeaders(tableHeaders.toArray(new String[tableHeaders.size()]));
	}
	
	@Override
	public void addTableHeaders(final String... tableHeaders) {
		// The header count must equal the column count, so a 3-column table rejects 2 or 4 names.
		if(!(tableHeaders.length == getColumns())){
			throw new IllegalArgumentException("Expected " + getColumns() +" header Cloumns but got " + tableHeaders.length);
		}
		// Appends to the existing header list rather than replacing it.
		for(int i=0; i < tableHeaders.length; i++){
			this.tableHeaders.add(tableHeaders[i]);
		}
	}
	
	@Override
	public List<String> getTableHeaders(){
		return this.tableHeaders;
	}

	@Override
	public int getColumns() {
		return columns;
	}

	@Override
	public void setColumns(final int columns) {
		this.columns = columns;
	}

	@Override
	public void displayFormattedTable() {
		displayFormattedTable(getColumns());
	}

	@Override
	public void displayFormattedTable(final int n){
		// n counts columns from the left, so 2 shows columns 0 and 1, and a value of zero or less
		// selects none.
		if(n > getColumns()){
			throw new IllegalArgumentException("Numbers of Columns(" + n + ") to print is more than the exsisting number of Columns(" + getColumns() + ")");
		}
		final Map<Integer, Boolean> colsMap  = createAndInitializeColsMap(false);
		for(int i=0;i < n; i++){
			colsMap.put(i, true);
		}
		
		final String tableAsString = renderTable(colsMap);
		CLIUtils.writeToConsole(tableAsString);
	}
	
	@Override
	public void displayFormattedTable(final List<String> tableHeaders) {
		displayFormattedTable(tableHeaders.toArray(new String[tableHeaders.size()]));
	}
	
	@Override
	public void displayFormattedTable(final String... tableHeaders) {
		if (tableHeaders.length > getColumns()) {
            throw new IllegalArgumentException("Numbers of Header Columns(" + tableHeaders.length + ") to print is more than the exsisting number of Columns(" + getColumns() + ")");
        }
		// Selection is by position, so columns appear in table order whatever order the names were
		// requested in.
		final Map<Integer, Boolean> colsMap = createAndInitializeColsMap(false);
		final String[] actualtableHeaders = getTableHeaders().toArray(new String[getTableHeaders().size()]);
		for (int i = 0; i < tableHeaders.length; i++) {
			boolean found = false;
			int loc = -1;
			//For a given header name find the header position from the actual Header list.
			for (int j = 0; j < actualtableHeaders.length; j++) {
				// Matching ignores case and the first match wins, so "NAME" selects a column
				// headed "Name".
				if (tableHeaders[i].equalsIgnoreCase(actualtableHeaders[j])) {
					found = true;
					loc = j;
					break;
				}
			}
			// if match is found put the position in the map so that rendering
			// of this column(user requested) will be considered for final
			// table.
			if (found && loc != -1) {
				colsMap.put(loc, true);
			} else {
				// One unknown name stops the whole call before anything is printed.
				throw new IllegalArgumentException(
						"No such Header called '" + tableHeaders[i]
								+ "' exsist in table");
			}
		}
		final String tableAsString = renderTable(colsMap);
		CLIUtils.writeToConsole(tableAsString);
	}
	
	private Map<Integer, Boolean> createAndInitializeColsMap(
			final boolean value) {
		// Every index gets an entry, so later colsMap.get(i) calls never return null.
		final Map<Integer, Boolean> colsMap = new HashMap<Integer, Boolean>();
		for (int i = 0; i < getColumns(); i++) {
			colsMap.put(i, value);
		}
		return colsMap;
	}
	
	// Render the final Table based on the values passsed in the colsMap
	private String renderTable(final Map<Integer, Boolean> colsMap) {
		final int[] colWidth = getMaxWidthOfColumns(colsMap);

		for (int i = 0; i < this.columns; i++) {
			// add tab space
			if (colsMap.get(i)) {
				// Adds 2 leading and 2 trailing spaces around the longest value, so a maximum
				// length of 5 becomes a width of 9.
				colWidth[i] = colWidth[i] + 4;
			}
		}
		// Starts at 1 for the leading separator and adds each selected width plus one trailing
		// separator, so widths 9 and 6 give 1+9+1+6+1 = 18.
		int tableWidth = 1;
		for (int i = 0; i < this.columns; i++) {
			if (colsMap.get(i)) {
				tableWidth = tableWidth + colWidth[i];
				tableWidth++;
			}
		}
		final int consoleWidth = CLIUtils.getConsoleWidth();
		// Any line wider than the console wraps onto extra lines, with long words split at the
		// platform line separator.
		final String headerSeparatorLine = WordUtils.wrap(
				generateLineSeparatorString(tableWidth, '='), consoleWidth,
				NEW_LINE, true);

		// The layout is separator, headers, separator, data rows, then a closing separator, each
		// line ending in a newline.
		final StringBuilder tableBuilder = new StringBuilder();
		tableBuilder.append(headerSeparatorLine);
		tableBuilder.append(NEW_LINE);
		final String headersEntry = WordUtils.wrap(
				getRowString(
						tableHeaders.toArray(new String[tableHeaders.size()]),
						colsMap, colWidth), consoleWidth, NEW_LINE, true);

		tableBuilder.append(headersEntry);
		tableBuilder.append(NEW_LINE);
		tableBuilder.append(headerSeparatorLine);
		tableBuilder.append(NEW_LINE);

		for (String[] row : table) {
			final String rowEntry = WordUtils.wrap(
					getRowString(row, colsMap, colWidth), consoleWidth,
					NEW_LINE, true);
			tableBuilder.append(rowEntry);
			tableBuilder.append(NEW_LINE);
		}

		tableBuilder.append(headerSeparatorLine);
		tableBuilder.append(NEW_LINE);
		return tableBuilder.toString();
	}

	private String getRowString(final String[] row,
			final Map<Integer, Boolean> colsMap, final int[] colWidth) {
		final StringBuilder rowBuilder = new StringBuilder();
		// The row opens with a separator, and each selected cell then adds its own trailing one.
		rowBuilder.append(getColumnSeperator());
		for (int i = 0; i < getColumns(); i++) {
			if (colsMap.get(i)) {
				// Pads the value on the right to width-2, then right-aligns it in the full width,
				// so "abc" at width 9 becomes two spaces, "abc", four spaces and the separator.
				rowBuilder.append(String.format("%" + colWidth[i]
						+ "s" + getColumnSeperator(), StringUtils.rightPad(row[i], (colWidth[i] - 2))));
			}
		}
		return rowBuilder.toString();
	}

	private String generateLineSeparatorString(final int length, final char character) {
		final StringBuilder lineBuilder = new StringBuilder();
		for (int i = 0; i < length; i++) {
			lineBuilder.append(character);
		}
		return lineBuilder.toString();
	}

	// Compute max width for each column based on the data entered and
	// also take column name(header) into account.
	private int[] getMaxWidthOfColumns(final Map<Integer, Boolean> colsMap) {
		// Widths start at 0 and grow to the longest header or value in each selected column, while
		// unselected columns stay 0 and are never printed.
		final int[] colWidth = new int[getColumns()];
		for (int i = 0; i < getColumns(); i++) {
			if (colsMap.get(i)) {
				colWidth[i] = Math.max(colWidth[i], tableHeaders.get(i)
						.length());
			}
		}

		for (final String[] row : table) {
			for (int i = 0; i < getColumns(); i++) {
				if (colsMap.get(i)) {
					// Reads row[i] for every selected column, so each row needs a value at each
					// selected index.
					colWidth[i] = Math.max(colWidth[i], row[i].length());
				}
			}
		}
		return colWidth;
	}

	@Override
	public String getColumnSeperator() {
		return columnSeperator;
	}

	@Override
	public void setColumnSeperator(final String columnSeperator) {
		this.columnSeperator = columnSeperator;
	}
	
	@Override
	public String getFormattedTable(){
		// Selects every column and returns the text without printing it, which is how
		// TextTableFormatter obtains the table.
		Map<Integer, Boolean> colsMap = createAndInitializeColsMap(true);
		return renderTable(colsMap);
	}
	
}
