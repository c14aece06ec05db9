/*
 * Starts one embedded EJB container for the whole class, looks up the session bean's remote view
 * by its global JNDI name, and drives adding, reading, replacing, deleting and formatting titles
 * and actors through it. Titles that need cast data point at local files under stubs/imdb/title,
 * so those files fix the actor IDs and names each test expects. The container and its stored data
 * outlive each test, so an After method deletes every title and actor and each test starts from an
 * empty collection.
 */
package org.renvotro.dbutils.DVD;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import javax.ejb.EJBException;
import javax.ejb.embeddable.EJBContainer;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.renvotro.format.FmtIndentedStringBuffer;
import org.renvotro.log.LogLogEntry;

//#####################################################################################################
//# Tests of the session bean's jobs, deployed in the embedded EJB container and looked up by JNDI.
public class DBUtDVDSessionBeanTest
{

/**
 * Set once in startContainer and closed in stopContainer; every test shares the same container and
 * bean.
 */
private static EJBContainer ejbContainer;
private static DBUtDVDSessionBeanRemote dvdSession;


@BeforeClass
public static void startContainer() throws Exception
{
ejbContainer = EJBContainer.createEJBContainer();
// Uses the same JNDI name as DBUtDVDMain: module DBUtDVD, bean DBUtDVDSessionBean and the remote
// interface's class name.
dvdSession = (DBUtDVDSessionBeanRemote)ejbContainer.getContext().lookup
   ("java:global/DBUtDVD/DBUtDVDSessionBean!" + DBUtDVDSessionBeanRemote.class.getName());
} //end of startContainer method


@AfterClass
public static void stopContainer()
{
ejbContainer.close();
} //end of stopContainer method


@After
public void emptyCollection()
{
// Deletes exactly what the two obtain calls return, so whatever one test stored is gone before the
// next test runs.
dvdSession.deleteDVDData(dvdSession.obtainDVDData());
dvdSession.deleteActorData(dvdSession.obtainActorData());
} //end of emptyCollection method


  //
  //A title whose URL is the stand-in IMDB page of szKey (none if szKey is null).
  //
private static DBUtDVDTitleEntityBean makeTitle(String szTitle, String szKey)
{
DBUtDVDTitleEntityBean dvdEntity;

dvdEntity = new DBUtDVDTitleEntityBean();
dvdEntity.setTitle(szTitle);
// A null key leaves the URL unset, for tests that check only storage, order or formatting and read
// no cast page; the keys used here end with a slash.
if (szKey != null)
   dvdEntity.setUrl(new File("stubs/imdb/title/" + szKey).toURI().toString());
return dvdEntity;
} //end of makeTitle method


/**
 * Middle name, qualifier and titles stay unset, as deleteDataRemovesTheGivenTitlesAndActors and
 * the sort test need only ID and names.
 */
private static DBUtDVDActorEntityBean makeActor(String szID, String szFirstName, String szLastName)
{
DBUtDVDActorEntityBean dvdActor;

dvdActor = new DBUtDVDActorEntityBean();
dvdActor.setId(szID);
dvdActor.setFirstName(szFirstName);
dvdActor.setLastName(szLastName);
return dvdActor;
} //end of makeActor method


/**
 * Keeps the order obtainDVDData returns, which the tests expect to be sorted by title.
 */
private static List<String> titleNames()
{
List<String> alNames;

alNames = new ArrayList<String>();
for (DBUtDVDTitleEntityBean dvdEntity : dvdSession.obtainDVDData())
   alNames.add(dvdEntity.getTitle());
return alNames;
} //end of titleNames method


@Test
public void obtainDataSortsTitlesAndActorsByName()
{
List<String> alNames;

dvdSession.addDVDDataList
   (Arrays.asList(makeTitle("Dune", null), makeTitle("Alien", null), makeTitle("Blade Runner", null)));
// The titles go in out of order and come back alphabetically.
assertEquals(Arrays.asList("Alien", "Blade Runner", "Dune"), titleNames());

dvdSession.addActorData
   (Arrays.asList
      (makeActor("nm0000707", "Sean", "Young"),
       makeActor("nm0949431", "Loretta", "Young"),
       makeActor("nm0000442", "Rutger", "Hauer")));
alNames = new ArrayList<String>();
for (DBUtDVDActorEntityBean dvdActor : dvdSession.obtainActorData())
   alNames.add(dvdActor.getFirstName());
// Expected order is by last name, then first name: the two actors sharing a last name follow the
// third and come in first-name order.
assertEquals(Arrays.asList("Rutger", "Loretta", "Sean"), alNames);
} //end of obtainDataSortsTitlesAndActorsByName method


@Test
public void addDVDDataListStoresTitlesOnceAndLinksTheirActors()
{
HashMap<String, DBUtDVDActorEntityBean> hmActors;
DBUtDVDActorEntityBean dvdActor;

// Storing titles whose cast pages can be read returns null rather than an empty log list.
assertNull(dvdSession.addDVDDataList
   (Arrays.asList(makeTitle("Blade Runner", "tt0083658/"), makeTitle("Dune", "tt0087182/"))));
assertEquals(Arrays.asList("Blade Runner", "Dune"), titleNames());
// After sorting, the first title's actor set holds the five IDs read from its cast page.
assertEquals
   (new HashSet<String>(Arrays.asList("nm0000148", "nm0000442", "nm0000707", "nm0001579", "nm0330687")),
    dvdSession.obtainDVDData().get(0).getActors());

hmActors = new HashMap<String, DBUtDVDActorEntityBean>();
for (DBUtDVDActorEntityBean dvdEach : dvdSession.obtainActorData())
   hmActors.put(dvdEach.getId(), dvdEach);
// Nine distinct actors come from both pages because one actor on both pages is stored once and
// carries both title IDs.
assertEquals(9, hmActors.size());
assertEquals
   (new HashSet<String>(Arrays.asList("tt0083658", "tt0087182")),
    hmActors.get("nm0000707").getTitles());
// An actor's title IDs are the key from the title URL without its trailing slash.
assertEquals(new HashSet<String>(Arrays.asList("tt0087182")), hmActors.get("nm0000658").getTitles());

dvdActor = hmActors.get("nm0000658");                  //  one word: the last name
// Name splitting: a single word becomes the last name, three words give first, middle and last,
// and a trailing "Jr." goes to the qualifier.
assertEquals(Arrays.asList(null, null, "Sting", null),
   Arrays.asList(dvdActor.getFirstName(), dvdActor.getMiddleName(), dvdActor.getLastName(), dvdActor.getQualifier()));
dvdActor = hmActors.get("nm0000442");                  //  a newline before the photo link's image
assertEquals(Arrays.asList("Rutger", null, "Hauer", null),
   Arrays.asList(dvdActor.getFirstName(), dvdActor.getMiddleName(), dvdActor.getLastName(), dvdActor.getQualifier()));
dvdActor = hmActors.get("nm0000148");
assertEquals(Arrays.asList("Harrison", null, "Ford", null),
   Arrays.asList(dvdActor.getFirstName(), dvdActor.getMiddleName(), dvdActor.getLastName(), dvdActor.getQualifier()));
dvdActor = hmActors.get("nm0001579");
assertEquals(Arrays.asList("Edward", "James", "Olmos", null),
   Arrays.asList(dvdActor.getFirstName(), dvdActor.getMiddleName(), dvdActor.getLastName(), dvdActor.getQualifier()));
dvdActor = hmActors.get("nm0330687");
assertEquals(Arrays.asList("Leo", null, "Gorcey", "Jr."),
   Arrays.asList(dvdActor.getFirstName(), dvdActor.getMiddleName(), dvdActor.getLastName(), dvdActor.getQualifier()));
} //end of addDVDDataListStoresTitlesOnceAndLinksTheirActors method


@Test
public void addDVDDataLogsAnUnreadableCastPageAndStoresTheTitle()
{
LogLogEntry oLogEntry;

// This key's cast page cannot be read: the call returns one log entry with that message, yet the
// title is still stored and no actor is added.
oLogEntry = dvdSession.addDVDData(makeTitle("Alien", "tt0078748/"));
assertEquals("Unable to obtain the actors of \"Alien\" from IMDB", oLogEntry.toString());
assertEquals(Arrays.asList("Alien"), titleNames());
assertTrue(dvdSession.obtainActorData().isEmpty());
} //end of addDVDDataLogsAnUnreadableCastPageAndStoresTheTitle method


@Test
public void replaceTitleUpdatesOrRemovesTheTitle()
{
DBUtDVDTitleEntityBean dvdEntity;

dvdSession.addDVDData(makeTitle("Dune", null));
dvdSession.addDVDData(makeTitle("Alien", null));
// Index 1 of the sorted list is "Dune"; after the rename the same ID still sorts after "Alien".
dvdEntity = dvdSession.obtainDVDData().get(1);
dvdEntity.setTitle("Dune (Extended)");
assertNull(dvdSession.replaceTitle(dvdEntity.getId(), dvdEntity));
assertEquals(Arrays.asList("Alien", "Dune (Extended)"), titleNames());

// Passing null in place of a title removes the stored title with that ID.
assertNull(dvdSession.replaceTitle(dvdEntity.getId(), null));
assertEquals(Arrays.asList("Alien"), titleNames());
} //end of replaceTitleUpdatesOrRemovesTheTitle method


@Test
public void deleteDataRemovesTheGivenTitlesAndActors()
{
dvdSession.addDVDDataList(Arrays.asList(makeTitle("Dune", null), makeTitle("Alien", null)));
// Index 0 of the sorted list is "Alien", so only "Dune" remains.
dvdSession.deleteDVDData(Arrays.asList(dvdSession.obtainDVDData().get(0)));
assertEquals(Arrays.asList("Dune"), titleNames());

dvdSession.addActorData(Arrays.asList(makeActor("nm0000658", null, "Sting"), makeActor("nm0000442", "Rutger", "Hauer")));
// Index 0 by last name is the actor nm0000442, so only nm0000658 remains.
dvdSession.deleteActorData(Arrays.asList(dvdSession.obtainActorData().get(0)));
assertEquals(1, dvdSession.obtainActorData().size());
assertEquals("nm0000658", dvdSession.obtainActorData().get(0).getId());
} //end of deleteDataRemovesTheGivenTitlesAndActors method


@Test
public void formatTitleIndentsTheTitleAndRefusesAnUnknownID()
{
DBUtDVDTitleEntityBean dvdEntity;
long lID;

dvdEntity = makeTitle("Firefly", null);
dvdEntity.setSeason(1);
dvdEntity.setTv(true);
dvdEntity.setCaseNumbers(new ArrayList<Integer>(Arrays.asList(3, 4)));
dvdSession.addDVDData(dvdEntity);
lID = dvdSession.obtainDVDData().get(0).getId();
// An indent of two spaces pushed twice puts four spaces before every line, and a title with no URL
// prints "IMDB URL: null".
assertEquals
   ("    ID: " + lID + "\n    Title: Firefly\n    Season: 1\n    Case Numbers: [3, 4]\n"
    + "    TV: true\n    IMDB URL: null\n",
    dvdSession.formatTitle(lID, new FmtIndentedStringBuffer(), "  ", 2).toString());
try
   {
   // After the cleanup only one title is stored, so lID + 1 is unknown; the refusal reaches the
   // caller as an EJBException through the remote view.
   dvdSession.formatTitle(lID + 1, new FmtIndentedStringBuffer(), "  ", 2);
   fail("an unknown title ID was formatted");
   }
catch(EJBException eE)
   {
   } //end of unknown ID catch block
} //end of formatTitleIndentsTheTitleAndRefusesAnUnknownID method


@Test
public void isQualifierTakesParenthesesRomanNumeralsAndSuffixes()
{
// Parenthesized text, the numeral XIV and "Jr." with or without its period are accepted; XXI and
// an ordinary word are not.
assertTrue(dvdSession.isQualifier("(I)"));
assertTrue(dvdSession.isQualifier("XIV"));
assertTrue(dvdSession.isQualifier("Jr."));
assertTrue(dvdSession.isQualifier("Sr"));
assertFalse(dvdSession.isQualifier("XXI"));
assertFalse(dvdSession.isQualifier("Stanton"));
} //end of isQualifierTakesParenthesesRomanNumeralsAndSuffixes method

} //end of DBUtDVDSessionBeanTest class
//#####################################################################################################
