package org.renvotro.dbutils.DVD;

import java.util.List;

/**
 * Contains the result of a method.
 */
public class DBUtDVDTitleListResult extends DBUtDVDDataResult {

	/**
	 * List containing the retrieved title records.
	 */
	private List<DBUtDVDTitleEntityBean> oList = null;


	/**
	 * Return the list of returned title records.
	 * 
	 * @return A list containing the title records if available.
	 */
	public List<DBUtDVDTitleEntityBean> getTitleList() { return(oList); }


	/**
	 * Set the list of title records (and auto-set the data).
	 * 
	 * @param oList List containing the retrieved title records.
	 */
	public void setTitleList(List<DBUtDVDTitleEntityBean> oList) { this.oList = oList; oData = oList; }
}
