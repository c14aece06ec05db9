package org.renvotro.dbutils.DVD;

import java.util.ArrayList;
import java.util.List;

import javax.ejb.embeddable.EJBContainer;

import org.renvotro.log.LogLogEntry;

//#####################################################################################################
//# Start of the DVD collection: boots the embedded EJB container, adds the titles given as pairs of
//#   title and IMDB URL, then prints any log entries, every title and every actor.
public class DBUtDVDMain
{

public static void main(String[] aszArgs) throws Exception
{
EJBContainer ejbContainer;
DBUtDVDSessionBeanRemote dvdSession;
List<DBUtDVDTitleEntityBean> listTitles;
DBUtDVDTitleEntityBean dvdEntity;
List<LogLogEntry> listLog;

ejbContainer = EJBContainer.createEJBContainer();
try
   {
   dvdSession = (DBUtDVDSessionBeanRemote)ejbContainer.getContext().lookup
      ("java:global/DBUtDVD/DBUtDVDSessionBean!" + DBUtDVDSessionBeanRemote.class.getName());
   listTitles = new ArrayList<DBUtDVDTitleEntityBean>();
   // Arguments are read in pairs of title then IMDB URL. A trailing odd argument has no URL
   // partner and is dropped, and no arguments at all gives an empty list.
   for (int iIndex = 0; iIndex + 1 < aszArgs.length; iIndex += 2)
      {
      dvdEntity = new DBUtDVDTitleEntityBean();
      dvdEntity.setTitle(aszArgs[iIndex]);
      dvdEntity.setUrl(aszArgs[iIndex + 1]);
      listTitles.add(dvdEntity);
      } //end of title argument loop
   // A null result means nothing was logged, so it is skipped rather than iterated.
   if ((listLog = dvdSession.addDVDDataList(listTitles)) != null)
      for (LogLogEntry oLogEntry : listLog)
         System.out.println(oLogEntry);
   for (DBUtDVDTitleEntityBean dvdTitle : dvdSession.obtainDVDData())
      System.out.println(dvdTitle);
   for (DBUtDVDActorEntityBean dvdActor : dvdSession.obtainActorData())
      System.out.println(dvdActor);
   } //end of session try block
finally
   {
   // The close sits in finally so the container is shut down even when the lookup or a session
   // call throws.
   ejbContainer.close();
   } //end of container close block
} //end of main method

} //end of DBUtDVDMain class
//#####################################################################################################
