package org.renvotro.dbutils.DVD;

import java.io.Serializable;
import java.util.Arrays;

import javax.swing.JTextField;

import org.renvotro.format.FmtCnv;

//#####################################################################################################
//# Class used to define season info for a TV series.
public class DBUtDVDSeason
implements Cloneable, Serializable
{

  //===================================================================================================.
  //=********  I N S T A N C E   V A R I A B L E S  *************************************************=.
  //===================================================================================================.

transient DBUtDVDTitleEntityBean oTitle;
int iSeason;
/**
 * May be null. equals treats two null arrays as equal, and null versus non-null as different.
 */
int[] aiCaseNumbers;
/**
 * Transient fields are dropped on serialization and take no part in equals.
 */
transient JTextField oAssociated;

  protected static final long serialVersionUID =
                               1L;


  //===================================================================================================.
  //=********   C L O N E   (shallow copy; returns null if cloning fails)   **************************=.
  //===================================================================================================.

@Override
public Object clone()
{
// Shallow copy: the clone shares aiCaseNumbers and oTitle with the original, so editing the array
// through one edits both.
Object oSeason = null;
    try
        {
        oSeason = super.clone();
        } //end of clone try block
    catch(Throwable tE)
        {
        //
        //notreached
        //
        } //end of clone catch block
    return oSeason;
} //end of clone method


  //===================================================================================================.
  //=********   E Q U A L S   (compare an object with this- note accepts subclasses)   *******=.
  //===================================================================================================.

@Override
public boolean equals(Object o)
{
DBUtDVDSeason oSeason;
   //
   //Compare season number and case numbers.
   //
if (!(o instanceof DBUtDVDSeason))
   return false;
oSeason = (DBUtDVDSeason)o;
// Only the season number and case numbers count; oTitle and oAssociated are ignored.
if (this.iSeason != oSeason.iSeason)
   return false;
if ((this.aiCaseNumbers == null) != (oSeason.aiCaseNumbers == null))
   return false;
if (this.aiCaseNumbers != null)
   {
   if (!Arrays.equals(this.aiCaseNumbers, oSeason.aiCaseNumbers))
      return false;
   }
return true;
} //end of equals method

  //===================================================================================================.
  //=***********************************   T O   S T R I N G   *******************************=.
  //===================================================================================================.
@Override
public String toString()
{
StringBuffer szb;
szb = new StringBuffer();
// Produces "Season 2 (", then the case numbers compressed into a range list, then ")".
szb.append("Season ");
szb.append(Integer.toString(iSeason));
szb.append(" (");
szb.append
   (FmtCnv.rangeArrayToRangeList
       (FmtCnv.arrayToRangeArray(aiCaseNumbers)));
szb.append(')');
return szb.toString();
} //end of toString method

} //end of DBUtDVDSeason class
//#####################################################################################################
