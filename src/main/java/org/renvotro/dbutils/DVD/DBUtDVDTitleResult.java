package org.renvotro.dbutils.DVD;

/**
 * Contains the result of a method.
 */
public class DBUtDVDTitleResult extends DBUtDVDDataResult {

	/**
	 * The retrieved title record.
	 */
	public DBUtDVDTitleEntityBean oTitle = null;


	/**
	 * Get the retrieved title record.
	 * 
	 * @return An object representing the title.
	 */
	public DBUtDVDTitleEntityBean getTitle() { return(oTitle); }


	/**
	 * Set the title record (and auto-set the data).
	 * 
	 * @param oTitle Object representing the retrieved title record.
	 */
	public void setTitle(DBUtDVDTitleEntityBean oTitle) { this.oTitle = oTitle; oData = oTitle; }
}
