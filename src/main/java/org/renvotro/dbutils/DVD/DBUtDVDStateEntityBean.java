package org.renvotro.dbutils.DVD;

import java.io.Serializable;

import org.renvotro.format.FmtIndentedStringBuilder;
import org.renvotro.format.FmtMisc;
import org.renvotro.format.FmtRes;

/**
 * Entity object representing a generic common base state object.
 */
public class DBUtDVDStateEntityBean implements Serializable {

	/**
	 * The id for the record.
	 */
	private long id;

	/**
	 * The current state of the base object.
	 */
	private long lChangeState = 0;


	/**
	 * Retrieve the current record id.
	 * 
	 * @return A long representing the record id.
	 */
	public long getId() { return(id); }


	/**
	 * Set the record id value.
	 * 
	 * @param lID Record id to set.
	 */
	public void setId(long lID) { this.id = lID; }


	/**
	 * Return the current change state of the object.
	 * 
	 * @return The change state of the object.
	 */
	public long getChangeState() { return(lChangeState); }


	/**
	 * Set the current change state for the object.
	 * 
	 * @param lChangeState The change state of the object.
	 */
	public void setChangeState(long lChangeState) { this.lChangeState = lChangeState; }


	/**
	 * Increment the change state value, wrapping back to 1 after Long.MAX_VALUE.
	 * 
	 * @return New change state.
	 */
	public long incrementChangeState() {
	
		// Wrapping to 1 instead of letting ++ overflow keeps the value positive: Long.MAX_VALUE
		// becomes 1, not Long.MIN_VALUE. The increment itself never yields 0, so 0 stays the
		// starting value.
		if (lChangeState == Long.MAX_VALUE)
			lChangeState = 1;
		else lChangeState++;
	
		return(lChangeState);
	}


	/**
	 * Format the full data to a string builder.
	 * 
	 * @param szb The string builder to receive the formatted data.
	 * @param szIndent The string to use for each indent type.
	 * @param iIndent Initial number of indents to use.
	 */
	public void formatData(FmtIndentedStringBuilder szb, String szIndent, int iIndent) {
	
		// Paired with the pop below; both must stay so the caller's builder keeps its own
		// indentation.
		szb.pushIndentEntry(szIndent, iIndent);
		
		// Id is printed before change state; both are boxed for formatObject.
		FmtMisc.formatObject(FmtRes.locateResource("%ID").getResource(), null, 0, new Long(getId()), szb, "  ", 1);
		szb.appendNoIndent("\n");
		
		FmtMisc.formatObject(FmtRes.locateResource("%ChangeState").getResource(), null, 0, new Long(getChangeState()), szb, "  ", 1);
		szb.appendNoIndent("\n");
		
		szb.popIndentEntry();
	}

	
	/**
	 * Return a printable representation of the object.
	 * 
	 * @return The string to print out/return.
	 */
	@Override
	public String toString() {
	
		FmtIndentedStringBuilder szb = new FmtIndentedStringBuilder();
	
		// Outermost call: null indent string, zero indents.
		formatData(szb, null, 0);
	
		return(szb.toString());
	}


	/**
	 * Serializable identifier.
	 */
	protected static final long serialVersionUID = 1L;
}
