package org.renvotro.dbutils.DVD;

import java.io.Serializable;
import java.util.List;

import org.renvotro.format.FmtIndentedStringBuilder;
import org.renvotro.format.FmtMisc;
import org.renvotro.format.FmtRes;
import org.renvotro.log.LogLogEntry;

/**
 * Base object for a result.
 */
public class DBUtDVDDataResult implements Serializable, Cloneable {

	/**
	 * Generic reference to data/record returned.
	 */
	public Object oData = null;

	/**
	 * List of log entries.
	 */
	public List<LogLogEntry> oListLog = null;

	/**
	 * Current change state of the data.
	 */
	public long lChangeState;


	/**
	 * Get the data/record retrieved.
	 * 
	 * @return The retrieved data (may be null).
	 */
	public Object getData() { return(oData); }


	/**
	 * Set the data for the result object.
	 * 
	 * @param oData The data for the object being returned.
	 */
	public void setData(Object oData) { this.oData = oData; }


	/**
	 * Return the current change state of the data.
	 * 
	 * @return The change state of the data.
	 */
	public long getChangeState() { return(lChangeState); }


	/**
	 * Set the current change state of the data.
	 * 
	 * @param lChangeState The change state of the data.
	 */
	public void setChangeState(long lChangeState) { this.lChangeState = lChangeState; }


	/**
	 * Retrieve the contained list of log entry records.
	 * 
	 * @return List of log entries.
	 */
	public List<LogLogEntry> getLogEntries() { return(oListLog); }


	/**
	 * Set the list of log entry result records.
	 * 
	 * @param oListLog The list of log entries.
	 */
	public void setLogEntries(List<LogLogEntry> oListLog) { this.oListLog = oListLog; }


	/**
	 * Format the full data to a string builder.
	 * 
	 * @param szb The string builder to receive the formatted data.
	 * @param szIndent The string to use for each indent type.
	 * @param iIndent Initial number of indents to use.
	 */
	public void formatData(FmtIndentedStringBuilder szb, String szIndent, int iIndent) {
	
		// Every entry below is written inside this indent frame; the pop at the end must stay
		// paired with it so the caller's builder returns to its prior indentation.
		szb.pushIndentEntry(szIndent, iIndent);
		
		// The long is boxed because formatObject takes the value as an object.
		FmtMisc.formatObject(FmtRes.locateResource("%ChangeState").getResource(), null, 0, new Long(getChangeState()), szb, "  ", 1);
		szb.appendNoIndent("\n");
		
		// oData may be null; the subclass setters also route their typed record or list here, so
		// that record or list is what gets printed.
		FmtMisc.formatObject(FmtRes.locateResource("%Result").getResource(), null, 0, oData, szb, "  ", 1);
		szb.appendNoIndent("\n");
		
		szb.popIndentEntry();
	}


	/**
	 * Return a printable representation of the data object.
	 * 
	 * @return The string to print out/return.
	 */
	@Override
	public String toString() {
	
		FmtIndentedStringBuilder szb = new FmtIndentedStringBuilder();
	
		// Top-level call: no indent string and zero initial indents.
		formatData(szb, null, 0);
	
		return (szb.toString());
	}


	/**
	 * Serializable identifier.
	 */
	protected static final long serialVersionUID = 1L;
}
