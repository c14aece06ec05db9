package org.renvotro.dbutils.DVD;

/**
 * Contains the result of a method.
 */
public class DBUtDVDActorResult extends DBUtDVDDataResult {

	/**
	 * The retrieved actor record.
	 */
	public DBUtDVDActorEntityBean oActor = null;


	/**
	 * Get the retrieved actor record.
	 * 
	 * @return An object representing the actor.
	 */
	public DBUtDVDActorEntityBean getActor() { return(oActor); }


	/**
	 * Set the actor record (and auto-set the data).
	 * 
	 * @param oActor Object representing the retrieved actor record.
	 */
	public void setActor(DBUtDVDActorEntityBean oActor) { this.oActor = oActor; oData = oActor; }
}
