package org.renvotro.dbutils.DVD;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;

import org.renvotro.format.FmtIndentedStringBuffer;
import org.renvotro.format.FmtMisc;
import org.renvotro.format.FmtRes;

/**
 * The DVD entity bean. This class represents a single entry in the DVD database.
 */
public class DBUtDVDTitleEntityBean
   implements Serializable
{

  /**
   * Entity ID - as it appears in the database
   */
  private long id;

  /**
   * Title of the Offering, as it appears in the Offering collection.
   */
  private String szTitle;

  /**
   * Season for this title, or 0 if not seasonal.
   */
  private int iSeason;

  /**
   * Case numbers for this title, as an array list
   */
  private ArrayList<Integer> alCaseNumbers;

  /**
   * <tt>true</tt> if the Offering is a TV offering, <tt>false</tt> if not (e.g., a Movie).
   */
  private boolean bTV;

  /**
   * IMDB.com URL for this title (for later retrieval of credits).
   */
  private String szURL;

  /**
   * Set of actors appearing in this title (these are the Actor IDs)
   */
  private HashSet<String> hsActors =
     new HashSet<String>();

  /**
   * Titles pass through the remote session interface in serialized form, so an incompatible change
   * to the fields should come with a new value here.
   */
  protected static final long serialVersionUID =
                               1L;


/**
 * Retrieves the primary key of the <code>DBUtDVDTitleEntityBean</code> entity.
 *
 * @return  the entity primary key.
 */
public
long getId()
{
return id;

} //end of getId() method


/**
 * Changes the primary key of the <code>DBUtDVDTitleEntityBean</code> entity.
 *
 * @param lID  the entity primary key.
 */
public
void setId(long lID)
{
id = lID;

} //end of setId(L) method


/**
 * Retrieves the value of the <code>szTitle</code> persistence field. This is the name of the DVD,
 *  usually the same title as the movie, but sometimes is more complex if there are multiple DVDs
 *  for a movie (e.g., Disk1, Disk2, or separate DVDs for the Extended and Theatrical releases).
 *
 * @return the DVD title.
 */
public String getTitle()
{
return szTitle;

} //end of getTitle() method


/**
 * Changes the value of the <code>szTitle</code> persistence field. This is the name of the DVD,
 *  usually the same title as the movie, but sometimes is more complex if there are multiple DVDs
 *  for a movie (e.g., Disk1, Disk2, or separate DVDs for the Extended and Theatrical releases).
 *
 *  @param szTitle  the DVD title
 */
public void setTitle(String szTitle)
{
this.szTitle = szTitle;

} //end of setTitle(S) method


/**
 * Retrieves the value of the <code>iSeason</code> persistence field. This is the season number
 *  of the DVD.
 *
 * @return the season number, <code>0</code> on a non-TV program.
 */
public int getSeason()
{
return iSeason;

} //end of getSeason() method


/**
 * Changes the value of the <code>iSeason</code> persistence field. This is the season number
 *  of the DVD.
 *
 *  @param iSeason  the season number of the TV program, <code>0</code> on a non-TV program.
 */
public void setSeason(int iSeason)
{
this.iSeason = iSeason;

} //end of setSeason(I) method


/**
 * Retrieves the array list of case numbers for the DVD. Note that each title can have muliple
 *  discs --- this can occur if there are multiple demographics (e.g., Western vs. syndicated),
 *  multiple versions (e.g., Extended and Theatrical Cuts), or simply when there are too many
 *  episodes to fit on one disc.
 *
 * @return the list of case numbers.
 */
public ArrayList<Integer> getCaseNumbers()
{
// Returns the stored list itself, not a copy, so changes made by the caller change this entity. It
// is null until set, because the field has no initializer.
return alCaseNumbers;

} //end of getCaseNumbers() method


/**
 * Changes the value of the <code>alCaseNumbers</code> array list. Note that each title can have
 *  muliple discs --- this can occur if there are multiple demographics (e.g., Western vs. syndicated),
 *  multiple versions (e.g., Extended and Theatrical Cuts), or simply when there are too many
 *  episodes to fit on one disc.
 *
 * @param alCaseNumbers an <code>ArrayList</code> containing <code>Integer</code> values of case numbers.
 */
public void setCaseNumbers(ArrayList<Integer> alCaseNumbers)
{
// Keeps the caller's list itself, so later changes to it show up here.
this.alCaseNumbers = alCaseNumbers;

} //end of setCaseNumbers(AI) method


/**
 * Retrieves the value of the <code>bTV</code> persistence field. <code>true</code> if the Offering is
 *  a TV Offering, <code>false</code> if the Offering is a Movie.
 *
 * @return <code>true</code> if the DVD content is TV, <code>false</code> if not.
 */
public boolean getTv()
{
return bTV;

} //end of getTv() method


/**
 * Changes the value of the <code>bTV</code> persistence field. <code>true</code> if the Offering is
 *  a TV Offering, <code>false</code> if the Offering is a Movie.
 *
 * @param bTV new value for the Offering media type
 */
public void setTv(boolean bTV)
{
this.bTV = bTV;

} //end of setTv(B) method


/**
 * Retrieves the value of the <code>szURL</code> persistence field. This is the full Internet
 *  Movie Database URL value for the Offering.
 *
 * @return a <code>String</code> containing the Offering's IMDB URL.
 */
public String getUrl()
{
return szURL;

} //end of getUrl() method


/**
 * Changes the value of the <code>szURL</code> persistence field. This is the full Internet
 *  Movie Database URL value for the DVD.
 *
 * @param szURL a <code>String</code> containing the full Offering IMDB URL.
 */
public void setUrl(String szURL)
{
this.szURL = szURL;

} //end of setUrl(S) method


/**
 * Retrieves the set of IDs of actors known to appear in the title. Actors are known by
 *  their unique IMDB IDs.
 *
 * @return  The set of actor IDs.
 */
public HashSet<String> getActors()
{
// Returns the live set, not a copy. Adding an ID to it adds it to this title.
return hsActors;
} //end of getActors() method


/**
 * Changes the value of the <code>hsActors</code> field. This is the set of unique IMDB actor IDs
 *  known to appear in the title.
 *
 * @param hsActors  the set of unique actor IDs.
 */
public void setActors(HashSet<String> hsActors)
{
// Replaces the set outright and may store null, even though the field starts as an empty set.
this.hsActors = hsActors;
} //end of setActors(HS) method


/**
 * Retrieves the unique IMDB ID of the title, the last part of its IMDB URL
 *  (e.g., <code>tt0083658</code> for <code>http://www.imdb.com/title/tt0083658/</code>).
 *  It is not stored.
 *
 * @return the title ID, <code>null</code> if the title has no URL.
 */
public String getTitleKey()
{
String[] aszParts;
if (szURL == null)
   return null;
// String.split drops trailing empty strings, so a URL ending in "/title/tt0083658/" still yields
// "tt0083658" as its last part. A URL with no slash is returned whole.
aszParts = szURL.split("/");
return aszParts[aszParts.length - 1];
} //end of getTitleKey() method


/**
 * Writes each field as one "label: value" line, every line ending in a newline, all indented by
 * szIndent repeated iIndent times (e.g. "  " and 2 give four spaces). The indent pushed here is
 * popped at the end, so the buffer's indent stack is left as it was found.
 */
public
void formatData
   (FmtIndentedStringBuffer szb,
    String szIndent,
    int iIndent)
{
// Extra indent used only when a value prints on several lines. Case numbers are plain integers, so
// they stay on one line as "[7, 8]".
final String szValueIndent = "  ";
szb.pushIndentEntry(szIndent, iIndent);
String szWork;
FmtMisc.formatObject
   (FmtRes.locateResource("%ID").getResource(),
    null,
    0,
    new Long(getId()),
    szb,
    szValueIndent,
    1);
// The newline goes through appendNoIndent because append would also put the indent after it, and
// the next formatObject call adds the indent itself.
szb.appendNoIndent("\n");
FmtMisc.formatObject
   (FmtRes.locateResource("%OfferingTitle").getResource(),
    null,
    0,
    getTitle(),
    szb,
    szValueIndent,
    1);
szb.appendNoIndent("\n");
   //
   //a season of 0 or less means the title is not seasonal
   //
int iSeason;
iSeason = getSeason();
// Negative seasons also print as not seasonal, not only 0.
if (iSeason > 0)
   szWork = Integer.toString(iSeason);
else
   szWork = FmtRes.locateResource("%OfferingNotSeasonal").getResource();
FmtMisc.formatObject
   (FmtRes.locateResource("%OfferingSeason").getResource(),
    null,
    0,
    szWork,
    szb,
    szValueIndent,
    1);
szb.appendNoIndent("\n");
// A null list prints as "null". A list prints through String.valueOf, e.g. "[7, 8]".
FmtMisc.formatObject
   (FmtRes.locateResource("%OfferingCaseNumbers").getResource(),
    null,
    0,
    getCaseNumbers(),
    szb,
    szValueIndent,
    1);
szb.appendNoIndent("\n");
FmtMisc.formatObject
   (FmtRes.locateResource("%OfferingTV").getResource(),
    null,
    0,
    new Boolean(getTv()),
    szb,
    szValueIndent,
    1);
szb.appendNoIndent("\n");
FmtMisc.formatObject
   (FmtRes.locateResource("%OfferingIMDBURL").getResource(),
    null,
    0,
    getUrl(),
    szb,
    szValueIndent,
    1);
szb.appendNoIndent("\n");
// Matches the push at the top of this method. Dropping either one shifts the indent of everything
// written afterwards.
szb.popIndentEntry();
} //end of formatData method


@Override
public
String toString()
{
FmtIndentedStringBuffer szb;
szb = new FmtIndentedStringBuffer();
// A null indent still pushes an empty entry, so top-level output starts at column 0.
formatData(szb, null, 0);
return szb.toString();
} //end of toString() method

} //end of entity bean
