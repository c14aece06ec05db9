package org.renvotro.dbutils.DVD;

import java.util.List;

/**
 * Contains the result of a method.
 */
public class DBUtDVDActorListResult extends DBUtDVDDataResult {

	/**
	 * List containing the retrieved actor records.
	 */
	private List<DBUtDVDActorEntityBean> oList = null;


	/**
	 * Return the list of returned actor records.
	 * 
	 * @return A list containing the actor records if available.
	 */
	public List<DBUtDVDActorEntityBean> getActorList() { return(oList); }


	/**
	 * Set the list of actor records (and auto-set the data).
	 * 
	 * @param oList List containing the retrieved actor records.
	 */
	public void setActorList(List<DBUtDVDActorEntityBean> oList) { this.oList = oList; oData = oList; }
}
