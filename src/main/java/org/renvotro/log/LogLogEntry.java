package org.renvotro.log;

import java.io.Serializable;
import java.text.MessageFormat;

import org.renvotro.format.FmtRes;

//#####################################################################################################
//# A log entry; its text is the message resource of its pattern with the parameters put in.
public class LogLogEntry
implements Serializable
{

private LogLogPattern oPattern;

  protected static final long serialVersionUID =
                               1L;


/**
 * Must be called before toString, which reads the pattern without a null check.
 */
public void setPattern(LogLogPattern oPattern)
{
this.oPattern = oPattern;
} //end of setPattern method


@Override
public String toString()
{
// The parameters fill {0}, {1} and so on in the resource text by position, under MessageFormat's
// quoting rules. The cast passes the array as the argument list, not as one argument.
return MessageFormat.format
   (FmtRes.locateResource(oPattern.szName).getResource(),
    (Object[])oPattern.aszParms);
} //end of toString method

} //end of LogLogEntry class
//#####################################################################################################
