package org.renvotro.format;

import java.util.ArrayList;
import java.util.Collection;

//#####################################################################################################
//# Miscellaneous formatting services.
public class FmtMisc
{

  //===================================================================================================.
  //=********   formatObject - append "label: value" at the buffer's current indent. A value that   =.
  //=********   prints on several lines (or a collection of such values, each in turn) goes on the  =.
  //=********   lines below the label, indented once more by szIndent repeated iIndent times.       =.
  //=********   oFormat and iFlags select no special formatting when null and 0.                    =.
  //===================================================================================================.
public static void formatObject
   (String szLabel,
    Object oFormat,
    int iFlags,
    Object oValue,
    FmtIndentedStringBuffer szb,
    String szIndent,
    int iIndent)
{
ArrayList<String> alLines;
String szValue;

// String.valueOf prints a null value as "null".
szValue = String.valueOf(oValue);
alLines = new ArrayList<String>();
// Elements are turned into text one by one, so a collection of multi-line values is detected and
// laid out element by element.
if (oValue instanceof Collection)
   {
   for (Object oElement : (Collection<?>)oValue)
      alLines.add(String.valueOf(oElement));
   }
else
   alLines.add(szValue);
// Only when some element spans lines does the value move below the label. Otherwise the whole
// value prints after ": ", e.g. "[7, 8]".
if (!String.join("", alLines).contains("\n"))
   {
   szb.append(szLabel + ": " + szValue);
   return;
   } //end of single line block
szb.append(szLabel + ":");
// The extra indent is stacked on top of whatever the caller has already pushed.
szb.pushIndentEntry(szIndent, iIndent);
for (String szElement : alLines)
   {
   // The newline goes in without an indent, and the following append supplies the indent.
   szb.appendNoIndent("\n");
   // Exactly one trailing newline is trimmed, so an element that ends its own lines leaves no
   // blank indented line.
   szb.append(szElement.endsWith("\n") ? szElement.substring(0, szElement.length() - 1) : szElement);
   } //end of value lines loop
szb.popIndentEntry();
} //end of formatObject method

} //end of FmtMisc class
//#####################################################################################################
