package org.renvotro.ejb;

import javax.naming.InitialContext;
import javax.naming.NamingException;

//#####################################################################################################
//# Services common to the EJB components.
public class EJBCommon
{

  //===================================================================================================.
  //=********   obtainJNDIContext - return a new JNDI initial context   *****************************=.
  //===================================================================================================.
public static InitialContext obtainJNDIContext()
{
// NamingException is checked. Wrapping it in IllegalStateException with the cause kept spares
// callers a throws clause. Every call builds a new context, and closing it is up to the caller.
try
   {
   return new InitialContext();
   } //end of context creation try block
catch(NamingException nE)
   {
   throw new IllegalStateException(nE);
   } //end of context creation catch block
} //end of obtainJNDIContext method

} //end of EJBCommon class
//#####################################################################################################
