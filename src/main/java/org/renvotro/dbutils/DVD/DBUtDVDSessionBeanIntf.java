package org.renvotro.dbutils.DVD;

import java.util.ArrayList;
import java.util.List;

import org.renvotro.format.FmtIndentedStringBuffer;
import org.renvotro.log.LogLogEntry;

/**
 * Interface for the <code>DBUtDVDSessionBeanImpl</code>. Applicable public methods are
 *  consolidated into this interface for implementation by realizing concrete and
 *  interface classes.
 */
public interface DBUtDVDSessionBeanIntf
{

  //=====================================================================================================
  //=********    Q U E R Y    S E R V I C E    M E T H O D       D E F I N I T I O N S     ************
  //=====================================================================================================

  //=====================================================================================================
  //=********   obtainDVDData - return all DVD bean entries, sorted by title                    ***********=.
  //=====================================================================================================
List<DBUtDVDTitleEntityBean> obtainDVDData();


  //=====================================================================================================
  //=********   obtainActorData - return all Actor bean entries, sorted by name                ***********=.
  //=====================================================================================================
List<DBUtDVDActorEntityBean> obtainActorData();


  //=====================================================================================================
  //=********    U P D A T E    S E R V I C E    M E T H O D        D E F I N I T I O N S     ************
  //=====================================================================================================

  //=====================================================================================================
  //=********   replaceTitle - replace a title                                            ***********=.
  //=====================================================================================================
LogLogEntry replaceTitle
   (long lID,
    DBUtDVDTitleEntityBean dvdEntity);


  //=====================================================================================================
  //=********   addDVDDataList - add a new list of DVDs                                            ***********=.
  //=====================================================================================================
ArrayList<LogLogEntry> addDVDDataList
   (List<DBUtDVDTitleEntityBean> listEntries);


  //=====================================================================================================
  //=********   addDVDData - add a new DVD                                            ***********=.
  //=====================================================================================================
LogLogEntry addDVDData
   (DBUtDVDTitleEntityBean dvdEntity);


  //=====================================================================================================
  //=********   addActorData - add a new list of Actors                                        ***********=.
  //=====================================================================================================
void addActorData
   (List<DBUtDVDActorEntityBean> listEntries);


  //=====================================================================================================
  //=********   deleteDVDData - delete a list of DVDs                                      ***********=.
  //=====================================================================================================
void deleteDVDData
   (List<DBUtDVDTitleEntityBean> listEntries);


  //=====================================================================================================
  //=********   deleteActorData - delete a list of Actors                                      ***********=.
  //=====================================================================================================
void deleteActorData
   (List<DBUtDVDActorEntityBean> listEntries);


  //=====================================================================================================
  //=********   formatTitle - format a single title as indicated by the key value    ***********=.
  //=====================================================================================================
FmtIndentedStringBuffer formatTitle
   (final long               lID,
    FmtIndentedStringBuffer szb,
    String                   szIndent,
    int                      iIndent);


  //=====================================================================================================
  //=********   obtainActors - parse IMDB actor pages for a title, and with every actor encountered:   ***********=.
  //=********      - see if there is an actor bean for that id. If there isn't, then parse            ***********=.
  //=********        details from the actor's name and create the actor bean.                         ***********=.
  //=********      - associate the title and actor beans using the unique IMDB IDs.                   ***********=.
  //=====================================================================================================
void obtainActors
   (DBUtDVDTitleEntityBean dvdTitleEntity,
    boolean bCommit);


  //=====================================================================================================
  //=********   isQualifier - decide if the passed string is a name qualifier                    ***********=.
  //=====================================================================================================
boolean isQualifier(String szToken);

} //end of DBUtDVDSessionBeanIntf interface
