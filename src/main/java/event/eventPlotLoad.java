/*
 * Static helpers that pull one kind of data (well header, interval table, LAS curves, tops,
 * remarks, or items parsed from remarks) out of whichever source window or file reader matches an
 * index constant. Each source-selecting getter switches on the index and dereferences only the
 * argument for the matched case, so the other source arguments may be null. An unmatched index
 * gives null or, in setOrder, does nothing. Several getters stamp an iSource number on the result
 * and close or hide the source window, always after its data has been read.
 */
package event;

import event.gui.eventMapCSVFrame;

import horizon.gui.horizonEnterDataFrame;
import horizon.gui.regionsMapCSVFrame;
import horizon.strat.stratListStruct;
import horizon.strat.stratUtility;

import veltemex.gui.veltemexNotesCSVFrame;
import veltemex.veltemexHeadersStruct;
import veltemex.veltemexRemarkListStruct;
import veltemex.veltemexRemarkUtility;
import veltemex.veltemexStruct;

import kgs.gui.kgsSearchKGSFrame;

import las.gui.lasConvertFrame;
import las.lasFileDataStruct;
import las.lasFileDataUtility;

import las3.io.las3Read;

import lith.lithology.lithologyListStruct;
import lith.rock.rockColumnListStruct;
import lith.texture.textureListStruct;

import parse.parseColorUtility;
import parse.parseFossilUtility;
import parse.parseMineralsUtility;
import parse.parsePHIUtility;
import parse.parseRockColumnSymbolsUtility;
import parse.parseSedStructUtility;
import parse.parseTextureUtility;

import rock.color.rockColorListStruct;
import rock.fossil.fossilListStruct;
import rock.phi.phiListStruct;
import rock.sedimentary.sedimentaryListStruct;

/**
 * Only _PC, _KGS, _NOTES, _LAS_3_FILE and _CONVERT appear as cases in this class. Passing any
 * other constant, such as _ROCK_ENTRY or _GR_SHALE, returns null from every getter here.
 */
public class eventPlotLoad
{
   //indices for data source results
   public static final int _PC = 0;
   public static final int _KGS = 1;
   public static final int _NOTES = 2;
   public static final int _STRAT_UNIT = 3;
   public static final int _LAS_3_FILE = 4;
   public static final int _ROCK_ENTRY = 5;
   public static final int _TOPS_ENTRY = 6;
   public static final int _CONVERT = 7;
   public static final int _MEAS_SECT = 8;
   public static final int _GEO_REPORT = 9;
   public static final int _GR_SHALE = 10;
   public static final int _XSECTION = 11;
   public static final int _ROCK_DATA = 12;
   public static final int _PERF = 13;
   public static final int _BRINE_DATA = 14;
   public static final int _DEP_ENV_DATA = 15;
   public static final int _BIO_ENTRY = 16;
   public static final int _ROCK_COLUMN = 17;
 
   /**
    * _PC reads the header from the CSV map frame, _KGS from the KGS search frame, _NOTES from the
    * notes frame and _LAS_3_FILE from the reader. Any other index leaves the header null.
    */
   public static veltemexHeadersStruct getHeader(int index, kgsSearchKGSFrame kgs, veltemexNotesCSVFrame frame, eventMapCSVFrame map, las3Read read)
   {
      veltemexHeadersStruct header = null;
      
      switch(index)
      {
         case _PC: //pc data
            header = map.getHeaderData();
            break;
         case _KGS: //kgs data
            header = kgs.getWellHeader();
            break;
         case _NOTES: //notes data
            header = frame.getHeader();
            break;
         case _LAS_3_FILE: //las 3 data
            header = read.getWellData();
            break;
      }
      
      return header;
   }
   
   //get the Zeke data from the map frame
   public static eventFileDataStruct getZEKE(eventMapCSVFrame map)
   {
      // map must be non-null. Its data passes through eventFileDataUtility.transfer before
      // map.close() runs, so the result is produced while the frame is still open.
      eventFileDataStruct file = null;
      
      //get data
      file = eventFileDataUtility.transfer(map.getData());
      
      //close map
      map.close();
      
      return file;
   }
   
   public static lasFileDataStruct getLAS(int index, kgsSearchKGSFrame kgs, las3Read read)
   {
      lasFileDataStruct las = null;

      switch(index)
      {
         case _KGS: //las 1.0/2.0 kgs data
            // The KGS data goes through lasFileDataUtility.copy, and closeLASFile runs afterward
            // whether or not that result is null. The source numbers stamped here are 3 for KGS
            // and 4 for a LAS 3 file.
            las = lasFileDataUtility.copy(kgs.getLASData());
            if(las != null)
            {
               //data was from kgs
               las.iSource = 3;
            }   
            kgs.closeLASFile();
            break;
         case _LAS_3_FILE: //las 3 file data
            las = read.getLASData();
            if(las != null)
            {
               //data was from las 3 file
               las.iSource = 4;
            }
            break;
      }
      
      return las;
   }

   /**
    * Only _CONVERT is handled. The frame is hidden with setVisible(false) after its LAS data is
    * read, not closed.
    */
   public static lasFileDataStruct getLAS(int index, lasConvertFrame frame)
   {
      lasFileDataStruct las = null;
      
      switch(index)
      {
         case _CONVERT: //converted data
            las = frame.getLAS();
            frame.setVisible(false);
            break;
      }
      
      return las;
   }
   
   /**
    * A null frame returns null instead of being dereferenced.
    */
   public static stratListStruct getTops(horizonEnterDataFrame frame)
   {
      stratListStruct tops = null;
      
      if(frame != null)
      {
         //get tops data
         tops = frame.getTopsData();
      }
      
      return tops;
   }
   
   /**
    * _PC needs a non-null stStruct, because its ICS list feeds addICSArray and then addAges, which
    * works on addICSArray's result. The map is closed before those two calls, after its tops have
    * been read.
    */
   public static stratListStruct getTops(int index, veltemexStruct stStruct, regionsMapCSVFrame map, kgsSearchKGSFrame kgs, veltemexNotesCSVFrame notes, las3Read read)
   {
      stratListStruct tops = null;
      stratListStruct stratTops = null;

      switch(index)
      {
         case _PC: //pc data
            //get data set
            tops = stratUtility.copyList(map.getTops());
            //close map
            map.close();
 
            //reset ages and ics for stratigraphic nomenclature
            stratTops = stratUtility.addICSArray(tops, stStruct.stICS); 
            stratTops = stratUtility.addAges(stratTops, stStruct.stICS);
            //reset data
            tops = stratTops;
            
            //add details to list
            if(tops != null)
            {
               tops.sTOPS = new String("Comma Delimited File");
               tops.sTOPDR = new String("Log Depth");
               // Tops sources stamped here are 2 for the CSV map, 3 for KGS and 1 for a LAS 3
               // file. _NOTES leaves whatever value the notes frame supplied. Labels and source
               // are set only when the list is non-null.
               tops.iSource = 2; 
            }
            
            break;
         case _KGS: //kgs data
            //get data set
            tops = stratUtility.copyList(kgs.getTops());
            //add details to list    
            if(tops != null)
            {
               tops.sTOPS = new String("Kansas Geological Survey Database");
               tops.sTOPDR = new String("Log Depth");
               tops.iSource = 3;
            }
            //close tops
            kgs.closeTops();
            break;
         case _NOTES: //notes data
            tops = notes.getTops();
            break;
         case _LAS_3_FILE: //las 3 data
            tops = read.getTops();
            if(tops != null)
            {
               tops.iSource = 1;
            }
            break;
      }
      
      return tops;
   }
   
   /**
    * This method and the parse helpers after it each hand veltemexRemarkUtility.copyList(remarks)
    * to a parser, never the remarks argument itself. They add lookup tables read from stStruct, so
    * stStruct must be non-null.
    */
   public static lithologyListStruct getLithology(veltemexStruct stStruct, veltemexRemarkListStruct remarks)
   {
      lithologyListStruct litho = null;
      
      //parse lithologies from the remarks
      litho = parseMineralsUtility.parse(veltemexRemarkUtility.copyList(remarks), stStruct.stSymbols, stStruct.stParseTexture, stStruct.stMinerals);

      return litho;
   }
   
   public static textureListStruct getTexture(veltemexStruct stStruct, veltemexRemarkListStruct remarks)
   {
      textureListStruct texture = null;
      
      //parse textures from the remarks
      texture = parseTextureUtility.parse(veltemexRemarkUtility.copyList(remarks), stStruct.stSymbols, stStruct.stParseTexture);

      return texture;
   }
   
   public static rockColumnListStruct getRockColumn(veltemexStruct stStruct, veltemexRemarkListStruct remarks)
   {
      rockColumnListStruct rockList = null;
	  																										  
      //parse rock column symbols from the remarks
      rockList = parseRockColumnSymbolsUtility.parse(veltemexRemarkUtility.copyList(remarks), stStruct.stParseRock);
		
      return rockList;
   }
   
   public static phiListStruct getPorosity(veltemexStruct stStruct, veltemexRemarkListStruct remarks)
   {
      phiListStruct porosity = null;

      //parse porosity from the remarks
      porosity = parsePHIUtility.parse(veltemexRemarkUtility.copyList(remarks), stStruct.stParsePorosity);

      return porosity;
   }
   
   public static fossilListStruct getFossils(veltemexStruct stStruct, veltemexRemarkListStruct remarks)
   {
      fossilListStruct fossils = null;

      //parse fossils from the remarks
      fossils = parseFossilUtility.parse(veltemexRemarkUtility.copyList(remarks), stStruct.stParseFossils, stStruct.stBio, stStruct.stKSBio);

      return fossils;
   }
   
   /**
    * Like the helpers above, this passes only the sedimentary-structure table from stStruct.
    * getColor passes the whole stStruct instead.
    */
   public static sedimentaryListStruct getSedStruct(veltemexStruct stStruct, veltemexRemarkListStruct remarks)
   {
      sedimentaryListStruct list = null;

      //parse sedimentary structures from the remarks
      list = parseSedStructUtility.parse(veltemexRemarkUtility.copyList(remarks), stStruct.stParseSedStruct);

      return list;
   }
   
   public static rockColorListStruct getColor(veltemexStruct stStruct, veltemexRemarkListStruct remarks)
   {
      rockColorListStruct list = null;

      //parse colors from the remarks
      list = parseColorUtility.parse(veltemexRemarkUtility.copyList(remarks), stStruct);

      return list;
   }
   
   public static veltemexRemarkListStruct getRemarks(int index, kgsSearchKGSFrame kgs, veltemexNotesCSVFrame notes, las3Read read)
   {
      veltemexRemarkListStruct remarks = null;
      int iSource = 0;
      
      // Remarks sources are 2 for notes and 1 for a LAS 3 file. iSource is set only when the
      // source returned a list, and any other index returns null.
      switch(index)
      {
         case _NOTES: //notes data
            //set source
            iSource = 2;
            
            //grab remark data
            remarks = notes.getRemarks();
            
            if(remarks != null)
            {
               remarks.iSource = iSource;
            }
            break;
         case _LAS_3_FILE: //las 3 data file
            //set source
            iSource = 1;
            remarks = read.getRemarks();
            if(remarks != null)
            {
               remarks.iSource = iSource;
            }
            break;
      }
      
      return remarks;
   }
   
   //set frame to front
   public static void setOrder(int index, kgsSearchKGSFrame kgs, veltemexNotesCSVFrame notes, las3Read read)
   {
      // Only _KGS brings a window forward. Any other index does nothing.
      switch(index)
      {
         case _KGS: //kgs frame
            kgs.toFront();
            break;
      }
   }
}
