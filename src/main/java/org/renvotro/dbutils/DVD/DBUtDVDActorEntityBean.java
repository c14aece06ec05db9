package org.renvotro.dbutils.DVD;

import java.io.Serializable;
import java.util.HashSet;

import org.renvotro.format.FmtIndentedStringBuffer;
import org.renvotro.format.FmtMisc;
import org.renvotro.format.FmtRes;

/**
 * The DVD Actor entity bean. This class represents a single Actor entry in the DVD database, keyed
 *  by the IMDB unique ID (which is used in URLs extracted from IMDB).
 */
public class DBUtDVDActorEntityBean
   implements Serializable
{

/**
 * Entity ID - as it appears in the database (IMDB uses it in lookup URLs)
 */
private String id;

  /**
   * Actor's last name
   */
  private String szLastName;

  /**
   * Actor's middle name
   */
  private String szMiddleName;

  /**
   * Actor's first name
   */
  private String szFirstName;

  /**
   * Actor's qualifier, if any (e.g., Jr., Sr., II)
   */
  private String szQualifier;

  /**
   * Set of titles this actor appears in (these are the Title IDs)
   */
  private HashSet<String> hsTitles =
     new HashSet<String>();

  /**
   * Serialized form version; change it when the field layout changes incompatibly so older
   * serialized beans are rejected.
   */
  protected static final long serialVersionUID =
                               1L;

/**
 * Default constructor.
 */
public DBUtDVDActorEntityBean()
{
} //end of DBUtDVDActorEntityBean constructor


/**
 * Retrieves the primary key of the <code>DBUtDVDActorEntityBean</code> entity.
 *
 * @return  the entity primary key.
 */
public String getId()
{
return id;

} //end of getId method


/**
 * Changes the primary key of the <code>DBUtDVDActorEntityBean</code> entity.
 *
 * @param szID  the entity primary key.
 */
public void setId(String szID)
{
id = szID;
} //end of setId method


/**
 * Retrieves the value of the <code>szLastName</code> persistence field. This is the Actor's
 *  last name.
 *
 * @return  the Actor's last name.
 */
public String getLastName()
{
return szLastName;

} //end of getLastName method


/**
 * Changes the value of the <code>szLastName</code> persistence field. This is the Actor's
 *  last name.
 *
 * @param szLastName  the Actor's last name.
 */
public void setLastName(String szLastName)
{
this.szLastName = szLastName;
} //end of setLastName method


/**
 * Retrieves the value of the <code>szMiddleName</code> persistence field. This is the Actor's
 *  middle name (or initials).
 *
 * @return  the Actor's middle name.
 */
public String getMiddleName()
{
return szMiddleName;

} //end of getMiddleName method


/**
 * Changes the value of the <code>szMiddleName</code> persistence field. This is the Actor's
 *  middle name (or initials).
 *
 * @param szMiddleName  the Actor's middle name (or initials).
 */
public void setMiddleName(String szMiddleName)
{
this.szMiddleName = szMiddleName;
} //end of setMiddleName method


/**
 * Retrieves the value of the <code>szFirstName</code> persistence field. This is the Actor's
 *  first name.
 *
 * @return  the Actor's first name.
 */
public String getFirstName()
{
return szFirstName;

} //end of getFirstName method


/**
 * Changes the value of the <code>szFirstName</code> persistence field. This is the Actor's
 *  first name.
 *
 * @param szFirstName  the Actor's first name.
 */
public void setFirstName(String szFirstName)
{
this.szFirstName = szFirstName;
} //end of setFirstName method


/**
 * Retrieves the value of the <code>szQualifier</code> persistence field. This is any qualifier
 *  for the Actor.
 *
 * @return  the Actor's qualifier.
 */
public String getQualifier()
{
return szQualifier;

} //end of getQualifier method


/**
 * Changes the value of the <code>szQualifier</code> persistence field. This is the Actor's
 *  qualifier.
 *
 * @param szQualifier  the Actor's qualifier.
 */
public void setQualifier(String szQualifier)
{
this.szQualifier = szQualifier;
} //end of setQualifier method


/**
 * Retrieves the set of IDs of titles in which the Actor is known to appear. Titles are known by
 *  their unique title IDs.
 *
 * @return  The set of title IDs.
 */
public HashSet<String> getTitles()
{
// Returns the live set, not a copy, so adding to it changes this bean directly. obtainActors
// relies on this before merging.
return hsTitles;
} //end of getTitles method


/**
 * Changes the value of the <code>hsTitles</code> field. This is the set of unique title IDs
 *  in which the Actor is known to appear.
 *
 * @param hsTitles  the set of unique title IDs.
 */
public void setTitles(HashSet<String> hsTitles)
{
// Stores the given set itself, so later changes to the caller's set show up here.
this.hsTitles = hsTitles;
} //end of setTitles method


/**
 * Writes six labelled lines in a fixed order: ID, first name, middle name, last name, qualifier,
 * then titles. Labels come from the FmtRes resource keys, and each value is indented one level
 * further by two spaces.
 */
public
void formatData
   (FmtIndentedStringBuffer szb,
    String szIndent,
    int iIndent)
{
// Every push must be matched by the pop at the end, or later output keeps this indent.
szb.pushIndentEntry(szIndent, iIndent);
FmtMisc.formatObject
   (FmtRes.locateResource("%ID").getResource(),
    null,
    0,
    getId(),
    szb,
    "  ",
    1);
// The newline is added without the indent prefix; the next field supplies its own.
szb.appendNoIndent("\n");
FmtMisc.formatObject
   (FmtRes.locateResource("%ActorFirstName").getResource(),
    null,
    0,
    getFirstName(),
    szb,
    "  ",
    1);
szb.appendNoIndent("\n");
FmtMisc.formatObject
   (FmtRes.locateResource("%ActorMiddleName").getResource(),
    null,
    0,
    getMiddleName(),
    szb,
    "  ",
    1);
szb.appendNoIndent("\n");
FmtMisc.formatObject
   (FmtRes.locateResource("%ActorLastName").getResource(),
    null,
    0,
    getLastName(),
    szb,
    "  ",
    1);
szb.appendNoIndent("\n");
FmtMisc.formatObject
   (FmtRes.locateResource("%ActorQualifier").getResource(),
    null,
    0,
    getQualifier(),
    szb,
    "  ",
    1);
szb.appendNoIndent("\n");
FmtMisc.formatObject
   (FmtRes.locateResource("%ActorTitles").getResource(),
    null,
    0,
    getTitles(),
    szb,
    "  ",
    1);
szb.appendNoIndent("\n");
szb.popIndentEntry();
} //end of formatData method


/**
 * Formats into a fresh buffer with no indent prefix at level 0, so the text is the top-level
 * formatData output.
 */
@Override
public
String toString()
{
FmtIndentedStringBuffer szb;
szb = new FmtIndentedStringBuffer();
formatData(szb, null, 0);
return szb.toString();
} //end of toString method

} //end of DBUtDVDActorEntityBean class
