package org.renvotro.dbutils.DVD;

//=====================================================================================================
//=********    L O C A L    I N T E R F A C E    D E F I N I T I O N      ************
//=====================================================================================================
public interface DBUtDVDSessionBeanLocal
   extends DBUtDVDSessionBeanIntf
{
} //end of DBUtDVDSessionBeanLocal interface
