package org.renvotro.format;

import java.util.ResourceBundle;

//#####################################################################################################
//# A text resource, located by its key in the FmtTexts resource bundle.
public class FmtRes
{

  //===================================================================================================.
  //=********  V A R I A B L E S  *******************************************************************=.
  //===================================================================================================.

private static final ResourceBundle rbTexts =
   ResourceBundle.getBundle("org.renvotro.format.FmtTexts");
/**
 * The bundle loads once when the class initializes. If it is missing, the first use fails instead
 * of falling back.
 */
private String szResource;


  //===================================================================================================.
  //=********   locateResource - locate the text resource of a key (e.g. "%ID")   *******************=.
  //===================================================================================================.
public static FmtRes locateResource(String szKey)
{
FmtRes oRes;

// Each lookup builds a new holder. Only the bundle is shared.
oRes = new FmtRes();
// ResourceBundle.getString throws MissingResourceException for an unknown key, so a misspelled key
// fails at format time rather than printing an empty label.
oRes.szResource = rbTexts.getString(szKey);
return oRes;
} //end of locateResource method


  //===================================================================================================.
  //=********   getResource - return the resource text   ********************************************=.
  //===================================================================================================.
public String getResource()
{
return szResource;
} //end of getResource method

} //end of FmtRes class
//#####################################################################################################
