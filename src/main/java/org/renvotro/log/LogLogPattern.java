package org.renvotro.log;

import java.io.Serializable;

//#####################################################################################################
//# Pattern of a log entry: the name of its message resource and the parameters put into it.
public class LogLogPattern
implements Serializable
{

/**
 * Package access lets LogLogEntry read the name and parameters without getters.
 */
String szName;
String[] aszParms;

  protected static final long serialVersionUID =
                               1L;


public LogLogPattern
   (String szName,
    String[] aszParms)
{
this.szName = szName;
// Stores the caller's array itself, not a copy.
this.aszParms = aszParms;
} //end of LogLogPattern constructor

} //end of LogLogPattern class
//#####################################################################################################
