package org.renvotro.format;

//#####################################################################################################
//# The indented text buffer, under the name the result and state classes use.
public class FmtIndentedStringBuilder
extends FmtIndentedStringBuffer
{
} //end of FmtIndentedStringBuilder class
//#####################################################################################################
