package org.renvotro.dbutils.DVD;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.StringTokenizer;

import javax.ejb.SessionBean;
import javax.ejb.SessionContext;
import javax.naming.InitialContext;
import javax.persistence.EntityManager;
import javax.persistence.Query;

import org.renvotro.ejb.EJBCommon;
import org.renvotro.format.FmtIndentedStringBuffer;
import org.renvotro.log.LogLogEntry;
import org.renvotro.log.LogLogPattern;

/**
 * Implementation of the <code>DBUtDVDSessionBeanIntf</code> interface.
 */
public class DBUtDVDSessionBeanImpl
   implements DBUtDVDSessionBeanIntf, SessionBean
{


  //=====================================================================================================
  //=********    V A R I A B L E    D E F I N I T I O N S    ************
  //=====================================================================================================

private SessionContext sCtx;
   //
   //create the JNDI context once only
   //
private static InitialContext jndiContext =
   EJBCommon.obtainJNDIContext();
   //
   //Entity Manager handle
   //
private EntityManager eMgr;


  //=====================================================================================================
  //=********    S T A T I C     R O M A N    L I T E R A L    S E T     ************
  //=====================================================================================================

    //
    //Set containing our roman numeral values
    //
private static HashSet<String> hsRoman =
    new HashSet<String>(20);

static
{
hsRoman.add("I");
hsRoman.add("II");
hsRoman.add("III");
hsRoman.add("IV");
hsRoman.add("V");
hsRoman.add("VI");
hsRoman.add("VII");
hsRoman.add("VIII");
hsRoman.add("IX");
hsRoman.add("X");
hsRoman.add("XI");
hsRoman.add("XII");
hsRoman.add("XIII");
hsRoman.add("XIV");
hsRoman.add("XV");
hsRoman.add("XVI");
hsRoman.add("XVII");
hsRoman.add("XVIII");
hsRoman.add("XIX");
hsRoman.add("XX");
}


  //=====================================================================================================
  //=********   C O M M I T   F L A G S  (for controlling actor processing)    ***********=
  //=====================================================================================================

public static final boolean COMMIT   = true;
/**
 * Passed as bCommit to obtainActors. NOCOMMIT leaves merging the title to the caller.
 */
public static final boolean NOCOMMIT = false;

protected static final long serialVersionUID =
                             1L;


  //=====================================================================================================
  //=********    Q U E R Y    S E R V I C E    M E T H O D    I M P L E M E N T A T I O N S     ************
  //=====================================================================================================

  //=====================================================================================================
  //=********   obtainDVDData - return all DVD bean entries, sorted by title                    ***********=.
  //=====================================================================================================
@Override
public List<DBUtDVDTitleEntityBean> obtainDVDData()
{
String    szQuery;
Query     query;
List<DBUtDVDTitleEntityBean> listResults;

// JPQL, so this names the entity class and its title property, not a table or column.
szQuery =
   "SELECT dvd "
  + "FROM DBUtDVDTitleEntityBean AS dvd "
  + "ORDER BY dvd.title ASC";
query = eMgr.createQuery(szQuery);
listResults = query.getResultList();
return listResults;
} //end of obtainDVDData method


  //=====================================================================================================
  //=********   obtainActorData - return all Actor bean entries, sorted by actor name   ***********=.
  //=====================================================================================================
@Override
public List<DBUtDVDActorEntityBean> obtainActorData()
{
String    szQuery;
Query     query;
List<DBUtDVDActorEntityBean> listResults;

// ASC binds only to firstName; lastName uses the default order, which is also ascending.
szQuery =
   "SELECT actor "
  + "FROM DBUtDVDActorEntityBean AS actor "
  + "ORDER BY actor.lastName, actor.firstName ASC";
query = eMgr.createQuery(szQuery);
listResults = query.getResultList();
return listResults;
} //end of obtainActorData method


  //=====================================================================================================
  //=********    U P D A T E    S E R V I C E    M E T H O D    I M P L E M E N T A T I O N S     ************
  //=====================================================================================================

  //=====================================================================================================
  //=********   replaceTitle - replace a title (a null entity removes the title)        ***********=.
  //=====================================================================================================
@Override
public LogLogEntry replaceTitle
   (long lID,
    DBUtDVDTitleEntityBean dvdEntity)
{
LogLogEntry oLogEntry;
DBUtDVDTitleEntityBean dvdEntityOld;

// The add path ignores lID, since merge keys on the entity's own ID. Only the add path can return
// a log entry.
oLogEntry = null;
if (dvdEntity != null)
   {
   oLogEntry = addDVDData(dvdEntity);
   } //end of add/update block
else
   {
   //
   //Title is being removed- locate old record and remove it.
   //
   if ((dvdEntityOld = eMgr.find
      (DBUtDVDTitleEntityBean.class,
       lID)) != null)
      {
      // find returns a managed instance, so it is removed without merging first. An unknown lID
      // skips removal silently.
      eMgr.remove(dvdEntityOld);
      } //end of removal block
   } //end of deletion block
return oLogEntry;
} //end of replaceTitle method


  //=====================================================================================================
  //=********   addDVDDataList - add a new list of DVDs                                 ***********=.
  //=====================================================================================================
@Override
public ArrayList<LogLogEntry> addDVDDataList
   (List<DBUtDVDTitleEntityBean> listEntries)
{
ArrayList<LogLogEntry> alLog;
DBUtDVDTitleEntityBean dvdEntity;
Iterator<DBUtDVDTitleEntityBean> itEntries;
LogLogEntry               oLogEntry;

alLog = new ArrayList<LogLogEntry>();
// Returns null, not an empty list, for null or empty input and also when no title produced a log
// entry. Callers must check for null.
if (listEntries == null || listEntries.isEmpty())
   {
   return null;
   }
itEntries = listEntries.iterator();
while (itEntries.hasNext())
   {
   dvdEntity = itEntries.next();
   //
   //Add or update.
   //
   oLogEntry = addDVDData(dvdEntity);
   // Titles whose actor lookup succeeded add nothing here; only failures are collected.
   if (oLogEntry != null)
      alLog.add(oLogEntry);
   } //end of add/update block

if (alLog.isEmpty())
   return null;
else
   return alLog;
} //end of addDVDDataList method


  //=====================================================================================================
  //=********   addDVDData - add a new DVD                                 ***********=.
  //=====================================================================================================
@Override
public LogLogEntry addDVDData
   (DBUtDVDTitleEntityBean dvdEntity)
{
LogLogEntry               oLogEntry;
LogLogPattern oLogPattern;

oLogEntry = null;
if (dvdEntity == null)
   {
   return oLogEntry;
   }
else if (dvdEntity.getActors().isEmpty() == true)
   {
   // Actors are fetched only when the title has none yet; a title that already lists actors skips
   // the web lookup.
   try
      {
      // NOCOMMIT, because the merge below saves the title with its new actor set either way.
      obtainActors(dvdEntity, NOCOMMIT);
      } //end of actor lookup try block
   catch(IllegalStateException isE)
      {
      //
      //Set up a log entry saying the IMDB cast data parse failed
      //
      String[] aszParms =
         {
         dvdEntity.getTitle()
         };
      // Reached only when the cast marker is missing. Fetch errors arrive as a plain
      // RuntimeException, escape this method, and the title is then not merged; here the title is
      // still merged, without actors.
      oLogPattern = new LogLogPattern
         ("ErrObtainActorsFailed",
          aszParms);
      oLogEntry = new LogLogEntry
         ();
      oLogEntry.setPattern(oLogPattern);
      } //end of IMDB actor parse error interception block
   } //end of actor retrieval block
   //
   //Add or update.
   //
eMgr.merge(dvdEntity);
return oLogEntry;
} //end of addDVDData method


  //=====================================================================================================
  //=********   addActorData - add a new list of Actors                            ***********=.
  //=====================================================================================================
@Override
public void addActorData
   (List<DBUtDVDActorEntityBean> listEntries)
{
DBUtDVDActorEntityBean dvdActorEntity;
Iterator<DBUtDVDActorEntityBean> itEntries;

if (listEntries == null || listEntries.size() == 0)
   {
   return;
   }
itEntries = listEntries.iterator();
while (itEntries.hasNext())
   {
   dvdActorEntity = itEntries.next();
   // merge inserts new IDs and overwrites existing ones; the returned managed copy is discarded.
   eMgr.merge(dvdActorEntity);
   } //end of process loop

} //end of addActorData method


  //=====================================================================================================
  //=********   deleteDVDData - delete a list of DVDs                                 ***********=.
  //=====================================================================================================
@Override
public void deleteDVDData
   (List<DBUtDVDTitleEntityBean> listEntries)
{
Iterator<DBUtDVDTitleEntityBean> itEntries;
DBUtDVDTitleEntityBean dvdEntity;

if (listEntries == null || listEntries.size() == 0)
   {
   return;
   }
itEntries = listEntries.iterator();
while(itEntries.hasNext())
   {
   dvdEntity = itEntries.next();
   // remove accepts only managed entities, so a detached bean is merged first and its managed copy
   // is removed.
   eMgr.remove(eMgr.merge(dvdEntity));
   } //end of deletion loop

} //end of deleteDVDData method


  //=====================================================================================================
  //=********   deleteActorData - delete a list of Actors                                 ***********=.
  //=====================================================================================================
@Override
public void deleteActorData
   (List<DBUtDVDActorEntityBean> listEntries)
{
Iterator<DBUtDVDActorEntityBean> itEntries;
DBUtDVDActorEntityBean dvdActorEntity;

if (listEntries == null || listEntries.size() == 0)
   {
   return;
   }
itEntries = listEntries.iterator();
while(itEntries.hasNext())
   {
   dvdActorEntity = itEntries.next();
   // Same merge-then-remove as for titles.
   eMgr.remove(eMgr.merge(dvdActorEntity));
   } //end of deletion loop

} //end of deleteActorData method


  //=====================================================================================================
  //=********   formatTitle - format a single title as indicated by the key value              ***********=.
  //=====================================================================================================
@Override
public FmtIndentedStringBuffer formatTitle
   (long                lID,
    FmtIndentedStringBuffer szb,
    String                   szIndent,
    int                      iIndent)
{
DBUtDVDTitleEntityBean dvdEntity;

// An unknown ID raises IllegalArgumentException rather than returning the buffer unchanged.
if ((dvdEntity = eMgr.find
   (DBUtDVDTitleEntityBean.class,
    lID)) == null)
   {
   throw new IllegalArgumentException();
   }
dvdEntity.formatData
   (szb,
    szIndent,
    iIndent);
// Returns the same buffer it was given, with this title appended.
return szb;
} //end of formatTitle method


  //=====================================================================================================
  //=********   obtainActors - parse the IMDB full credits page for a title, and with every actor      ***********=.
  //=********   encountered:                                                                          ***********=.
  //=********      - see if there is an actor bean for that id. If there isn't, then parse            ***********=.
  //=********        details from the actor's name and create the actor bean.                         ***********=.
  //=********      - associate the title and actor beans using the unique IMDB IDs and merge          ***********=.
  //=********        the actor bean.                                                                   ***********=.
  //=********   If the IMDB page cannot be parsed, an IllegalStateException is thrown.                ***********=.
  //=====================================================================================================
@Override
public void obtainActors
   (DBUtDVDTitleEntityBean dvdTitleEntity,
    boolean bCommit)
{
String    szActualName;
String    szCastResponse;
DBUtDVDActorEntityBean dvdActorEntity;
String    szNameKey;
String    szURL;
String    szTitleKey;
int       iIndex;
int       iIndexEnd;
HashSet<String>         hsTitles;
HashSet<String>         hsActors;
StringTokenizer sTok;
String    szToken1                  =
                               null;
String    szToken2                  =
                               null;
String    szToken3                  =
                               null;
String    szToken4                  =
                               null;
   //
   //temporaries
   //
byte[]    aBytes;
int       iLength;
ByteArrayOutputStream bos;
URL url;
URLConnection urlConn;
InputStream is;

// Read buffer; the page is copied into bos 8192 bytes at a time.
aBytes = new byte[8192];
szTitleKey = dvdTitleEntity.getTitleKey();
// A missing or blank URL means nothing to fetch. No exception is raised and the actor set stays
// empty.
if ((szURL = dvdTitleEntity.getUrl()) == null
   || (szURL = szURL.trim()).length() == 0)
   {
   return;
   }
// Titles that already have actors are never fetched again; clear the set first to force a reload.
if (dvdTitleEntity.getActors().size() > 0)
   {
   return;
   }
   //
   //Fetch the title's full credits page.
   //
try
   {
   // "fullcredits" is appended directly, so the stored URL must end with '/'; e.g. ".../tt1/"
   // gives ".../tt1/fullcredits".
   url = new URL(dvdTitleEntity.getUrl() + "fullcredits");
   urlConn = url.openConnection();
   urlConn.setRequestProperty
      ("User-Agent", "Mozilla/5.0");              //  Fake out web servers
   urlConn.connect();
   is = (InputStream)urlConn.getContent();
   bos = new ByteArrayOutputStream(8192);
   // read returns -1 only at end of stream.
   while ((iLength = is.read(aBytes)) >= 0)
      bos.write(aBytes, 0, iLength);
   bos.close();
   // Decoded with the platform default charset.
   szCastResponse = new String(bos.toByteArray());
   } //end of IMDB member fetch try block
catch(Exception eE)
   {
   // Any network or I/O failure surfaces as RuntimeException, which addDVDData does not catch.
   throw new RuntimeException(eE);
   } //end of IMDB fetch catch block
   //
   //Locate the start of the cast section.
   //
iIndex = szCastResponse.indexOf("glossary/C#cast");
// Two page layouts are recognized by their cast marker; the first one found is used.
if (iIndex < 0)
   {
   iIndex = szCastResponse.indexOf("<a name=\"cast\">");
   if (iIndex < 0)
      {
      //
      //The page format is not recognized; the caller logs the failure.
      //
      throw new IllegalStateException();
      }
   }
// Both markers are 15 characters long, so this one offset skips past either.
szCastResponse = szCastResponse.substring
   (iIndex + 15);
   //
   //Iterate over all cast links until the cast table ends.
   //
while ((iIndex = szCastResponse.indexOf("<a")) >= 0
       && szCastResponse.indexOf("</table>") > iIndex)
   {
   // The loop runs while the next link opens before the next </table>, so it stops at the end of
   // the cast table. Each pass cuts past the href, so continue moves on to the next link.
   szCastResponse = szCastResponse.substring
      (iIndex);
   // Skips href=" (six characters) so the text starts at the link target.
   iIndex = szCastResponse.indexOf("href=");
   szCastResponse = szCastResponse.substring
      (iIndex + 6);
   // Only person links under /name count; other links in the table are skipped.
   if (!szCastResponse.startsWith("/name"))
      {
      continue;
      } //end of name entry check
   else
      {
      //
      //Get actor's ID.
      //
      szCastResponse = szCastResponse.substring
         (6);
      // "/name/" was dropped above. The ID runs to the closing quote minus its trailing slash,
      // e.g. nm123/" gives nm123.
      iIndex = szCastResponse.indexOf("\"");
      szNameKey = szCastResponse.substring
         (0,
          iIndex - 1);
      szCastResponse = szCastResponse.substring
         (iIndex + 1);
      // Skip to the end of the opening tag; the link text follows.
      iIndex = szCastResponse.indexOf('>');
      szCastResponse = szCastResponse.substring
         (iIndex + 1);
      // Link text that starts with another tag carries no name, so it is skipped.
      if (szCastResponse.startsWith("<"))
         {
         continue;
         } //end of a href tag suffix check
      iIndexEnd = szCastResponse.indexOf("<");
      szActualName = szCastResponse.substring
         (0,
          iIndexEnd);
      // Blank names are skipped, which also guarantees the tokenizer below yields at least one
      // token.
      if (szActualName.trim().length() == 0)
         {
         continue;
         } //end of empty actor name check
      }
   //
   //Exists? Create actor if not.
   //
   if ((dvdActorEntity =
      eMgr.find
         (DBUtDVDActorEntityBean.class,
          szNameKey)) == null)
      {
      // Only new actors are parsed. Existing beans keep their stored name parts and just gain the
      // title.
      dvdActorEntity = new DBUtDVDActorEntityBean();
      dvdActorEntity.setId(szNameKey);
      sTok = new StringTokenizer(szActualName);
      // Reset per actor so tokens from a previous name cannot carry over.
      szToken4 = szToken3 = szToken2 = szToken1 = null;
      szToken1 = sTok.nextToken();
      if (sTok.hasMoreTokens())
         szToken2 = sTok.nextToken();
      if (sTok.hasMoreTokens())
         szToken3 = sTok.nextToken();
      if (sTok.hasMoreTokens())
         szToken4 = sTok.nextToken();
      if (szToken4 != null)                       //  Four tokens exist
         {
         // e.g. "A B C Jr." gives first A, middle B, last C, qualifier Jr.; "A B C D" gives middle
         // "B C", last D. Tokens after the fourth are not read.
         if (isQualifier(szToken4))
            {
            dvdActorEntity.setQualifier(szToken4);
            dvdActorEntity.setLastName(szToken3);
            dvdActorEntity.setMiddleName(szToken2);
            }
         else
            {
            dvdActorEntity.setLastName(szToken4);
            dvdActorEntity.setMiddleName(szToken2 + " " + szToken3);
            }
         dvdActorEntity.setFirstName(szToken1);
         }
      else if (szToken3 != null)                  //  Three tokens exist. Could be middle name or
         {                                        //+    qualifier in third token.
         // e.g. "A B III" gives first A, last B, qualifier III; "A B C" gives first A, middle B,
         // last C.
         if (isQualifier(szToken3))
            {
            dvdActorEntity.setQualifier(szToken3);
            dvdActorEntity.setLastName(szToken2);
            }
         else
            {
            dvdActorEntity.setLastName(szToken3);
            dvdActorEntity.setMiddleName(szToken2);
            }
         dvdActorEntity.setFirstName(szToken1);
         }
      else if (szToken2 != null)                  //  Two tokens exist. If the second is a
         {                                        //+    qualifier, the first is the last name.
         // e.g. "A Jr." stores A as the last name and leaves the first name null.
         if (isQualifier(szToken2))
            {
            dvdActorEntity.setQualifier(szToken2);
            dvdActorEntity.setLastName(szToken1);
            }
         else
            {
            dvdActorEntity.setLastName(szToken2);
            dvdActorEntity.setFirstName(szToken1);
            }
         }
      else
         {
         // A one-word name goes to the last name only.
         dvdActorEntity.setLastName(szToken1);
         } //end of name parse block
      } //end of actor create block
   //
   //Add the title's key value to this actor's titles list, and the actor to the title.
   //
   hsTitles = dvdActorEntity.getTitles();
   // The actor's set and the title's set are kept in step, each recording the other's ID.
   if (!hsTitles.contains(szTitleKey))
      hsTitles.add(szTitleKey);
   dvdActorEntity.setTitles(hsTitles);
   // The actor is merged on every pass, whatever bCommit is.
   eMgr.merge(dvdActorEntity);
   hsActors = dvdTitleEntity.getActors();
   if (!hsActors.contains(szNameKey))
      hsActors.add(szNameKey);
   dvdTitleEntity.setActors(hsActors);
   }
// Only the title's own merge depends on bCommit.
if (bCommit == true)
   {
   eMgr.merge(dvdTitleEntity);
   }
return;
} //end of obtainActors method


  //=====================================================================================================
  //=********   isQualifier - decide if the passed string is a name qualifier                    ***********=.
  //=====================================================================================================
  //
  //Decide if a name token is actually a qualifier. We consider the following to be qualifiers:
  //
  //   - Any name starting with the "(" character (e.g. "(VI)")
  //   - Any name that is a Roman numeral ("I" to "XX")
  //   - Anything that is literally "Sr" or "Sr.", "Jr" or "Jr."
  //
  //Some folks may have a Roman numeral as part of their actual last name; such cases are
  //   resolved manually.
  //
@Override
public boolean isQualifier
   (String szToken)
{
   // Any token opening with "(" counts, e.g. "(VI)".
   if (szToken.startsWith("(") == true)
       return true;
   //
   //Roman numerals are treated as qualifiers.
   //
   if (hsRoman.contains(szToken) == true)
        return true;
   //
   //Watch for common suffixes (with and without the dot attached)
   //
   if (szToken.equals("Jr") == true
       || szToken.equals("Jr.") == true
        || szToken.equals("Sr") == true
       || szToken.equals("Sr.") == true)
       return true;

   return false;
} //end of isQualifier method


  //=====================================================================================================
  //=********   EJB lifecycle methods                                                      ***********=.
  //=====================================================================================================
public void ejbActivate() {}
public void ejbPassivate() {}
public void ejbRemove() {}

public void setSessionContext(SessionContext sCtx)
{
this.sCtx = sCtx;
// All query and update methods use eMgr, so this must run before any of them.
eMgr = (EntityManager)this.sCtx.lookup("persistence/GlobalEM");
} //end of setSessionContext method

} //end of DBUtDVDSessionBeanImpl class
