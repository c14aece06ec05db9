package org.renvotro.format;

import java.io.Serializable;
import java.util.ArrayList;

//#####################################################################################################
//# Text buffer that keeps a stack of indents; indented appends start each line at the current indent.
public class FmtIndentedStringBuffer
implements Serializable
{

  //===================================================================================================.
  //=********  I N S T A N C E   V A R I A B L E S  *************************************************=.
  //===================================================================================================.

private StringBuffer szbText =
   new StringBuffer();
/**
 * Stack of indent strings. The current indent is all entries joined in push order.
 */
private ArrayList<String> alIndents =
   new ArrayList<String>();

  protected static final long serialVersionUID =
                               1L;


  //===================================================================================================.
  //=********   pushIndentEntry - push szIndent repeated iIndent times (null: no indent)   **********=.
  //===================================================================================================.
public void pushIndentEntry
   (String szIndent,
    int iIndent)
{
StringBuffer szbIndent;
int iIndex;

szbIndent = new StringBuffer();
// A null szIndent or an iIndent of 0 or less still pushes an empty entry, so every push needs its
// own pop.
for (iIndex = 0; szIndent != null && iIndex < iIndent; iIndex++)
   szbIndent.append(szIndent);
alIndents.add(szbIndent.toString());
} //end of pushIndentEntry method


  //===================================================================================================.
  //=********   popIndentEntry - drop the last indent pushed   ***************************************=.
  //===================================================================================================.
public void popIndentEntry()
{
// A pop needs an earlier push. On an empty stack, remove(-1) throws IndexOutOfBoundsException.
alIndents.remove(alIndents.size() - 1);
} //end of popIndentEntry method


  //===================================================================================================.
  //=********   append - append text, starting each of its lines at the current indent   ***********=.
  //===================================================================================================.
public void append(String szText)
{
String szIndent;

// Recomputed on every append, e.g. entries "", "  ", "  " give four spaces.
szIndent = String.join("", alIndents);
szbText.append(szIndent);
// The indent goes before the text and after every newline in it, so text ending in "\n" leaves an
// indent at the end. Callers therefore end lines with appendNoIndent.
szbText.append(szText.replace("\n", "\n" + szIndent));
} //end of append method


  //===================================================================================================.
  //=********   appendNoIndent - append text as given   *********************************************=.
  //===================================================================================================.
public void appendNoIndent(String szText)
{
// Nothing is added, not even after embedded newlines.
szbText.append(szText);
} //end of appendNoIndent method


@Override
public String toString()
{
return szbText.toString();
} //end of toString method

} //end of FmtIndentedStringBuffer class
//#####################################################################################################
