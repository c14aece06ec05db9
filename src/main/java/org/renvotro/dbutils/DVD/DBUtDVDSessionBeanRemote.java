package org.renvotro.dbutils.DVD;

//=====================================================================================================
//=********    R E M O T E    I N T E R F A C E    D E F I N I T I O N      ************
//=====================================================================================================
public interface DBUtDVDSessionBeanRemote
   extends DBUtDVDSessionBeanIntf
{
} //end of DBUtDVDSessionBeanRemote interface
