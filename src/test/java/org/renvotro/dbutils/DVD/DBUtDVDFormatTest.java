/*
 * Builds entities, seasons, a change state and results directly, without a container, and checks
 * the exact text each toString gives, along with season equality, season cloning and the wrap of
 * the state's change counter. The two helpers fill every field the printed forms show, so each
 * expected string can be written out in full, each field on its own line and ending in a newline.
 */
package org.renvotro.dbutils.DVD;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;

import org.junit.Test;

//#####################################################################################################
//# Tests of the printed forms of the entities, seasons, states and results.
public class DBUtDVDFormatTest
{

/**
 * One argument drives two fields: season 0 gives TV false and the "Not seasonal" line, while any
 * positive season gives TV true; case numbers are always 7 and 8 and the URL is fixed.
 */
private static DBUtDVDTitleEntityBean makeTitle(long lID, String szTitle, int iSeason)
{
DBUtDVDTitleEntityBean dvdEntity;

dvdEntity = new DBUtDVDTitleEntityBean();
dvdEntity.setId(lID);
dvdEntity.setTitle(szTitle);
dvdEntity.setSeason(iSeason);
dvdEntity.setCaseNumbers(new ArrayList<Integer>(Arrays.asList(7, 8)));
dvdEntity.setTv(iSeason > 0);
dvdEntity.setUrl("http://www.imdb.com/title/tt0083658/");
return dvdEntity;
} //end of makeTitle method


/**
 * Sets the package-visible fields directly, so aiCaseNumbers may be null, which the equality
 * checks below rely on.
 */
private static DBUtDVDSeason makeSeason(int iSeason, int[] aiCaseNumbers)
{
DBUtDVDSeason oSeason;

oSeason = new DBUtDVDSeason();
oSeason.iSeason = iSeason;
oSeason.aiCaseNumbers = aiCaseNumbers;
return oSeason;
} //end of makeSeason method


@Test
public void titleToStringShowsSeasonOrNotSeasonal()
{
// The season line is the only one that changes with the season: 0 prints as "Not seasonal", 1
// prints as the number.
assertEquals
   ("ID: 4\nTitle: Blade Runner\nSeason: Not seasonal\nCase Numbers: [7, 8]\nTV: false\n"
    + "IMDB URL: http://www.imdb.com/title/tt0083658/\n",
    makeTitle(4, "Blade Runner", 0).toString());
assertEquals
   ("ID: 5\nTitle: Firefly\nSeason: 1\nCase Numbers: [7, 8]\nTV: true\n"
    + "IMDB URL: http://www.imdb.com/title/tt0083658/\n",
    makeTitle(5, "Firefly", 1).toString());
} //end of titleToStringShowsSeasonOrNotSeasonal method


@Test
public void actorToStringShowsNamePartsAndTitles()
{
DBUtDVDActorEntityBean dvdActor;

// Middle name is never set here and is expected to print as the word null, while the set titles
// print as a bracketed list.
dvdActor = new DBUtDVDActorEntityBean();
dvdActor.setId("nm0330687");
dvdActor.setFirstName("Leo");
dvdActor.setLastName("Gorcey");
dvdActor.setQualifier("Jr.");
dvdActor.setTitles(new HashSet<String>(Arrays.asList("tt0083658")));
assertEquals
   ("ID: nm0330687\nFirst Name: Leo\nMiddle Name: null\nLast Name: Gorcey\nQualifier: Jr.\n"
    + "Titles: [tt0083658]\n",
    dvdActor.toString());
} //end of actorToStringShowsNamePartsAndTitles method


@Test
public void seasonToStringEqualsAndClone()
{
DBUtDVDSeason oSeason;
DBUtDVDSeason oCopy;

// Case numbers 1, 2, 3, 5, 7, 8 print as "1-3, 5, 7-8", the form FmtCnv gives: 1 to 3 join into
// one run, 5 stands alone, and 7 and 8 form a second run.
oSeason = makeSeason(2, new int[] {1, 2, 3, 5, 7, 8});
assertEquals("Season 2 (1-3, 5, 7-8)", oSeason.toString());
// A null array and an empty array are both expected to print empty parentheses, as
// FmtCnv.arrayToRangeArray gives no runs for either.
assertEquals("Season 3 ()", makeSeason(3, null).toString());
assertEquals("Season 3 ()", makeSeason(3, new int[0]).toString());

// The clone must be a distinct object that still equals the original, so equality compares the
// season and its case numbers, not identity.
oCopy = (DBUtDVDSeason)oSeason.clone();
assertNotSame(oSeason, oCopy);
assertEquals(oSeason, oCopy);
assertEquals(oSeason, makeSeason(2, new int[] {1, 2, 3, 5, 7, 8}));
// Equality needs both the season and every case number to match; two null arrays count as equal, a
// null and a filled array do not, and a non-season object gives false.
assertFalse(oSeason.equals(makeSeason(3, new int[] {1, 2, 3, 5, 7, 8})));
assertFalse(oSeason.equals(makeSeason(2, new int[] {1, 2, 3})));
assertFalse(oSeason.equals(makeSeason(2, null)));
assertTrue(makeSeason(2, null).equals(makeSeason(2, null)));
assertFalse(oSeason.equals("Season 2"));
} //end of seasonToStringEqualsAndClone method


@Test
public void stateIncrementWrapsAndToString()
{
DBUtDVDStateEntityBean oState;

oState = new DBUtDVDStateEntityBean();
oState.setId(9);
// A new state's counter starts at 0, so the first increment returns 1.
assertEquals(1, oState.incrementChangeState());
oState.setChangeState(Long.MAX_VALUE - 1);
// From Long.MAX_VALUE - 1 the counter reaches Long.MAX_VALUE, and the next increment wraps to 1
// rather than to a negative value or 0.
assertEquals(Long.MAX_VALUE, oState.incrementChangeState());
assertEquals(1, oState.incrementChangeState());
assertEquals("ID: 9\nChange State: 1\n", oState.toString());
} //end of stateIncrementWrapsAndToString method


@Test
public void resultToStringShowsItsData()
{
DBUtDVDTitleListResult oTitles;
DBUtDVDActorResult oActor;
DBUtDVDActorEntityBean dvdActor;

oTitles = new DBUtDVDTitleListResult();
oTitles.setChangeState(3);
oTitles.setTitleList(Arrays.asList(makeTitle(1, "Alien", 0), makeTitle(2, "Dune", 0)));
// A title list result prints its change state, then "Result:", then each title in list order with
// every line indented by two spaces.
assertEquals
   ("Change State: 3\nResult:\n"
    + "  ID: 1\n  Title: Alien\n  Season: Not seasonal\n  Case Numbers: [7, 8]\n  TV: false\n"
    + "  IMDB URL: http://www.imdb.com/title/tt0083658/\n"
    + "  ID: 2\n  Title: Dune\n  Season: Not seasonal\n  Case Numbers: [7, 8]\n  TV: false\n"
    + "  IMDB URL: http://www.imdb.com/title/tt0083658/\n",
    oTitles.toString());

dvdActor = new DBUtDVDActorEntityBean();
dvdActor.setId("nm0000658");
dvdActor.setLastName("Sting");
oActor = new DBUtDVDActorResult();
oActor.setActor(dvdActor);
// A change state that was never set prints as 0, unset name parts as null, and unset titles as an
// empty set.
assertEquals
   ("Change State: 0\nResult:\n  ID: nm0000658\n  First Name: null\n  Middle Name: null\n"
    + "  Last Name: Sting\n  Qualifier: null\n  Titles: []\n",
    oActor.toString());
} //end of resultToStringShowsItsData method

} //end of DBUtDVDFormatTest class
//#####################################################################################################
