package org.renvotro.format;

import java.util.ArrayList;

//#####################################################################################################
//# Conversion services.
public class FmtCnv
{

  //===================================================================================================.
  //=********   arrayToRangeArray - group numbers into runs of consecutive numbers, each run as a   =.
  //=********   {first, last} pair (a null array gives no runs)                                      =.
  //===================================================================================================.
public static int[][] arrayToRangeArray(int[] aiNumbers)
{
// Only a number exactly one above the previous one extends a run. Input is not sorted, so
// {1,2,3,5,7,8} gives {1,3},{5,5},{7,8}, while {3,2} gives {3,3},{2,2}. A repeated number starts a
// new run.
ArrayList<int[]> alRanges;
int[] aiRange;

alRanges = new ArrayList<int[]>();
aiRange = null;
for (int iIndex = 0; aiNumbers != null && iIndex < aiNumbers.length; iIndex++)
   {
   // At Integer.MAX_VALUE, aiRange[1] + 1 wraps to Integer.MIN_VALUE, so MIN_VALUE right after
   // MAX_VALUE joins the same run.
   if (aiRange != null && aiNumbers[iIndex] == aiRange[1] + 1)
      aiRange[1] = aiNumbers[iIndex];
   else
      {
      aiRange = new int[] {aiNumbers[iIndex], aiNumbers[iIndex]};
      // The list holds this very array, and later numbers widen it in place.
      alRanges.add(aiRange);
      }
   } //end of number loop
// Null or empty input gives a zero-length array, not null.
return alRanges.toArray(new int[0][]);
} //end of arrayToRangeArray method


  //===================================================================================================.
  //=********   rangeArrayToRangeList - write runs as a list such as "1-3, 5, 7-8"   ****************=.
  //===================================================================================================.
public static String rangeArrayToRangeList(int[][] aaiRanges)
{
StringBuffer szb;

szb = new StringBuffer();
// The array must not be null. An empty one gives an empty string.
for (int[] aiRange : aaiRanges)
   {
   if (szb.length() > 0)
      szb.append(", ");
   szb.append(aiRange[0]);
   // A one-number run prints as that number alone, e.g. {5,5} as "5".
   if (aiRange[1] != aiRange[0])
      szb.append("-").append(aiRange[1]);
   } //end of range loop
return szb.toString();
} //end of rangeArrayToRangeList method

} //end of FmtCnv class
//#####################################################################################################
