/*
 * Converts well log curves between two layouts: an interval table (eventFileDataStruct), where
 * each row starts at a top depth and ends at the next row's top (the last row uses its own dBase),
 * and a regularly sampled depth series (lasFileDataStruct). mapZekeToLAS builds a new series at a
 * fixed 0.5 step and copies into each sample the values of the interval that contains its depth.
 * mapLASToZeke goes the other way: it averages the samples inside each interval into table columns
 * that hold no data yet, then runs eventFileDataUtility's calculations on the merged table. Both
 * directions rest on one table pairing 14 LAS curve ids (0, 1, 4, 5, 7 to 13, 37 to 39) with the
 * column constants below. That table is repeated in mergeLogData, isZeke, getZekeID and
 * setZekeIdentifiers, so a curve added to one must be added to all of them. Interval membership is
 * half-open, [top, base), in both directions.
 */
package event;

import veltemex.veltemexStruct;

import las.lasFileDataStruct;

import las3.las3LoadLogData;

/**
 * All members are static. The constants are the column numbers passed to the table's checkData,
 * getRow and setRow. No LAS curve is paired with columns 0 to 2, so those columns never take part
 * in either direction of the mapping.
 */
public class eventMapToLAS
{
   //Zeke log column ids
   private static final int _GR = 3;
   private static final int _CGR = 4;
   private static final int _PE = 5;
   private static final int _RHOB = 6;
   private static final int _DPHI = 7;
   private static final int _NPHI = 8;
   private static final int _SPHI = 9;
   private static final int _DTC = 10;
   private static final int _DTS = 11;
   private static final int _DTSF = 12;
   private static final int _DTSS = 13;
   private static final int _TH = 14;
   private static final int _U = 15;
   private static final int _K = 16;
   
   /**
    * Returns a new LAS structure built from the table, or null for a null table or a table with no
    * rows.
    */
   public static lasFileDataStruct mapZekeToLAS(eventFileDataStruct zeke)
   {
      lasFileDataStruct las = null;
      
      // The row-count test lives here because mergeLogData checks only for null, so callers going
      // through this method never build a series from an empty table.
      if((zeke != null) && (zeke.iRows > 0))
      {   
         las = mergeLogData(zeke);
      }
      
      return las;
   }
   
   /**
    * Builds the depth series in two passes. The first copies the curve identifiers for the columns
    * the table holds. The second samples every LAS depth against every interval and copies the
    * mapped values. las.iRows and las.depths are read straight after initData with no null check,
    * so initData must return a filled structure. The method is public and can be called directly
    * with a table of zero rows.
    */
   public static lasFileDataStruct mergeLogData(eventFileDataStruct zeke)
   {
      //log data step size
      double step = 0.5;
      int i = 0;
      
      //merged LAS data
      lasFileDataStruct las = null;
      
      if(zeke != null)
      {
         //compute total number of rows for log data
         int rows = (int)(Math.abs(zeke.dEnd - zeke.dStart) / step) + 1; 
         
         //build LAS data file header
         lasFileDataStruct header = new lasFileDataStruct();
         // The row count above is the span divided by the 0.5 step, truncated, plus one to include
         // both ends. A start of 1000 and an end of 1010.3 give (int)(20.6) + 1 = 21 rows.
         // Math.abs gives the same count whether the end is deeper or shallower than the start.
         header.depthStart = zeke.dStart;
         header.depthEnd = zeke.dEnd;
         header.depthStep = step;
         // The LAS null marker is taken from the table, so table nulls copied by setRow in the
         // second pass keep their meaning as null without translation.
         header.dNull = zeke.dNull;
         header.iRows = rows;
         
         //init LAS file data
         las = las3LoadLogData.initData(rows, header);
         
         //set log id based on Zeke file log id
         for(i = 0; i < 84; i++)
         {
            // The loop visits every LAS curve id from 0 to 83, but only the 14 cased ids act. Each
            // copies the table's identifier for that curve when its column holds data, so the LAS
            // structure reports the same curves the table has. The one name mismatch is LAS id 10:
            // the table's iDTC goes into the LAS field iDT.
            switch(i)
            {
               case 0: //GR
                  if(zeke.checkData(_GR))
                  {
                     las.iGR = zeke.iGR;
                  }
                  break;
               case 1: //CGR
                  if(zeke.checkData(_CGR))
                  {
                     las.iCGR = zeke.iCGR;
                  }
                  break;
               case 4: //PE
                  if(zeke.checkData(_PE))
                  {
                     las.iPE = zeke.iPE;
                  }
                  break;
               case 5: //RHOB
                  if(zeke.checkData(_RHOB))
                  {
                     las.iRHOB = zeke.iRHOB;
                  }
                  break;
               case 7: //DPHI
                  if(zeke.checkData(_DPHI))
                  {
                     las.iDPHI = zeke.iDPHI;
                  }
                  break;
               case 8: //NPHI
                  if(zeke.checkData(_NPHI))
                  {
                     las.iNPHI = zeke.iNPHI;
                  }
                  break;
               case 9: //SPHI
                  if(zeke.checkData(_SPHI))
                  {
                     las.iSPHI = zeke.iSPHI;
                  }
                  break;
               case 10: //DT
                  if(zeke.checkData(_DTC))
                  {
                     las.iDT = zeke.iDTC;
                  }
                  break;
               case 11: //DTS
                  if(zeke.checkData(_DTS))
                  {
                     las.iDTS = zeke.iDTS;
                  }
                  break;
               case 12: //DTSF
                  if(zeke.checkData(_DTSF))
                  {
                     las.iDTSF = zeke.iDTSF;
                  }
                  break;
               case 13: //DTSS
                  if(zeke.checkData(_DTSS))
                  {
                     las.iDTSS = zeke.iDTSS;
                  }
                  break;
               case 37: //TH
                  if(zeke.checkData(_TH))
                  {
                     las.iTh = zeke.iTh;
                  }
                  break;
               case 38: //U
                  if(zeke.checkData(_U))
                  {
                     las.iU = zeke.iU;
                  }
                  break;
               case 39: //K
                  if(zeke.checkData(_K))
                  {
                     las.iK = zeke.iK;
                  }
                  break;
            }
         }
         
         // Second pass: for each LAS sample, scan all intervals and copy the mapped curves from
         // any interval whose range contains the sample depth.
         double depth = 0.0; 
         double top = 0.0;
         double base = 0.0;
         int iRow = 0;
         
         //for all LAS rows
         for(i = 0; i < las.iRows; i++)
         {
            depth = las.depths[i];
            
            //for all ZEKE rows
            for(iRow = 0; iRow < zeke.iRows; iRow++)
            {
               top = zeke.dTop[iRow];
               
               // The last interval has no following top, so its base comes from dBase. Every other
               // interval ends where the next one starts. For tops 100, 110 and 125 and a final
               // base of 130, the intervals are [100,110), [110,125) and [125,130).
               if(iRow == (zeke.iRows - 1))
               {
                  base = zeke.dBase[iRow];
               }
               else
               {
                  base = zeke.dTop[iRow + 1];
               }
               
               //if las depth contained within this zeke interval
               if((depth >= top) && (depth < base))
               {
                  //for all log data
                  for(int id = 0; id < 84; id++)
                  {
                     // A depth equal to a base belongs to the next interval. A depth equal to the
                     // final base, or outside every interval, matches nothing, so that LAS row
                     // keeps whatever initData gave it. The interval scan does not stop at the
                     // first match, so if intervals overlap, the last containing interval is the
                     // one written last.
                     switch(id)
                     {
                        // Each case copies the interval value unchanged, including the table's
                        // null marker, into the LAS curve whose id equals the switch case. A curve
                        // is copied only when its table column holds data, the same condition used
                        // in the first pass.
                        case 0:
                           if(zeke.checkData(_GR))
                           {
                              las.setRow(id, i, zeke.getRow(_GR, iRow));
                           }
                           break;
                        case 1:
                           if(zeke.checkData(_CGR))
                           {
                              las.setRow(id, i, zeke.getRow(_CGR, iRow));
                           }
                           break;
                        case 4:
                           if(zeke.checkData(_PE))
                           {
                              las.setRow(id, i, zeke.getRow(_PE, iRow));
                           }
                           break;
                        case 5:
                           if(zeke.checkData(_RHOB))
                           {
                              las.setRow(id, i, zeke.getRow(_RHOB, iRow));
                           }
                           break;
                        case 7:
                           if(zeke.checkData(_DPHI))
                           {
                              las.setRow(id, i, zeke.getRow(_DPHI, iRow));
                           }
                           break;
                        case 8:
                           if(zeke.checkData(_NPHI))
                           {
                              las.setRow(id, i, zeke.getRow(_NPHI, iRow));
                           }
                           break;
                        case 9:
                           if(zeke.checkData(_SPHI))
                           {
                              las.setRow(id, i, zeke.getRow(_SPHI, iRow));
                           }
                           break;
                        case 10:
                           if(zeke.checkData(_DTC))
                           {
                              las.setRow(id, i, zeke.getRow(_DTC, iRow));
                           }
                           break;
                        case 11:
                           if(zeke.checkData(_DTS))
                           {
                              las.setRow(id, i, zeke.getRow(_DTS, iRow));
                           }
                           break;
                        case 12:
                           if(zeke.checkData(_DTSF))
                           {
                              las.setRow(id, i, zeke.getRow(_DTSF, iRow));
                           }
                           break;
                        case 13:
                           if(zeke.checkData(_DTSS))
                           {
                              las.setRow(id, i, zeke.getRow(_DTSS, iRow));
                           }
                           break;
                        case 37:
                           if(zeke.checkData(_TH))
                           {
                              las.setRow(id, i, zeke.getRow(_TH, iRow));
                           }
                           break;
                        case 38:
                           if(zeke.checkData(_U))
                           {
                              las.setRow(id, i, zeke.getRow(_U, iRow));
                           }
                           break;
                        case 39:
                           if(zeke.checkData(_K))
                           {
                              las.setRow(id, i, zeke.getRow(_K, iRow));
                           }
                           break;
                     }
                  }
               }
            }
         }
      }
      
      return las;
   }
   
   /**
    * Merges LAS curves into the Zeke data, then recomputes the derived values. Returns null when
    * las or zeke is null or las has no rows. veltemex must be non-null, since its symbols are read
    * for lithology.
    */
   public static eventFileDataStruct mapLASToZeke(lasFileDataStruct las, eventFileDataStruct zeke, veltemexStruct veltemex)
   {
      eventFileDataStruct result  = null;
      
      // The three calculations run in sequence, and each receives the structure returned by the
      // step before it, so the columns filled by mergeZekeData are in place before any of them
      // runs. mergeZekeData writes into the zeke object passed in, so the caller's object holds
      // the merged columns and identifiers even if a later step returns a different structure.
      if((las != null) && (zeke != null) && (las.iRows > 0))
      {
         //merge LAS log data with Zeke log data
         eventFileDataStruct data = mergeZekeData(las, zeke);
         
         //compute math
         data = eventFileDataUtility.computeMath(data, 0);
         
         //compute seismic math
         data = eventFileDataUtility.computeSeismicMath(data);
         
         //compute lithology
         data = eventFileDataUtility.computeLithology(data, veltemex.stSymbols, 0);
         
         //set result to the merged log data
         result = data;
      }
      
      return result;
   }
   
   /**
    * Fills table columns that are empty but present in the LAS data with the mean of the LAS
    * samples lying in each interval, then copies the matching curve identifiers. It modifies and
    * returns the same zeke object. Columns that already hold data are never overwritten, because
    * isZeke rejects any curve whose column is filled. The 17-slot arrays are indexed by table
    * column number 0 to 16, and only slots 3 to 16 ever receive sums. If las or zeke is null, zeke
    * is returned unchanged.
    */
   public static eventFileDataStruct mergeZekeData(lasFileDataStruct las, eventFileDataStruct zeke)    
   {
      //id's of all zeke supported log data
      int[] zekeID = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
      //log data values
      double[] zekeData = {0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0};
      //log data counts
      int[] count = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
      //depth entries
      double top, base;
      //counter
      int i, iInterval, iLog;
      //las log id
      int iLasID;
      //zeke log id
      int iZekeID;
      
      if((las != null) && (zeke != null))
      {
         //for all zeke supported log ids
         for(i = 0; i < 17; i++)
         {
            //if this log is contained in zeke data
            if(zeke.checkData(i)) 
            {
               //set to active data zeke column
               zekeID[i] = 1;
            }
         }
         
         //for all zeke intervals
         for(iInterval = 0; iInterval < zeke.iRows; iInterval++)
         {
            //zeke interval top
            top = zeke.dTop[iInterval];
            //zeke interval base
            if(iInterval == (zeke.iRows - 1))
            {
               // Interval bounds follow the same rule as mergeLogData: the next row's top, or
               // dBase for the last row, with the base itself excluded.
               base = zeke.dBase[iInterval];
            }
            else
            {
               base = zeke.dTop[iInterval + 1];
            }
                 
            //init data for this interval
            for(iZekeID = 0; iZekeID < 17; iZekeID++)
            {
               // Sums and counts restart for every interval, so samples never carry over into the
               // next interval's mean.
               zekeData[iZekeID] = 0.0;
               
               count[iZekeID] = 0; 
            }
          
            //for all LAS entries
            for(iLog = 0; iLog < las.iRows; iLog++)
            {
               //if this LAS log info is contained within this zeke interval
               if((las.depths[iLog] >= top) && (las.depths[iLog] < base))
               {
                  //for all LAS supported log data
                  for(iLasID = 0; iLasID < 84; iLasID++)
                  {
                     //if this is a active Zeke column
                     if(isZeke(iLasID, las, zeke))
                     {
                        //set equivalent Zeke column
                        iZekeID = getZekeID(iLasID, las, zeke);
                        
                        // getZekeID returns -1 for ids outside the pairing table and for curves
                        // LAS lacks. isZeke has already ruled out both, so this test only guards
                        // the array index.
                        if(iZekeID > -1)
                        {
                           //get log data
                           double value = las.getRow(iLasID, iLog);
                           
                           //if a valid value
                           if(value != las.dNull) 
                           {
                              // Only non-null samples are counted. A null adds 0.0 to the sum, so
                              // it neither moves the mean nor raises the divisor. Samples 10.0,
                              // 12.5 and null give a sum of 22.5 over a count of 2, a mean of
                              // 11.25. The test is exact equality against las.dNull.
                              count[iZekeID] += 1;
                           }
                           else
                           {
                              //set to zero
                              value = 0.0;
                           }
                           
                           //summed value
                           zekeData[iZekeID] += value;
                        }
                     }
                  }
                  
                  //for all LAS supported log data
                  for(iLasID = 0; iLasID < 84; iLasID++)
                  {
                     //if this is a active Zeke column
                     if(isZeke(iLasID, las, zeke))
                     {
                        //set equivalent Zeke column
                        iZekeID = getZekeID(iLasID, las, zeke);
                        
                        // This write sits inside the per-sample loop, so the column is rewritten
                        // after every sample in the interval and the final write holds the mean of
                        // all of them. Multiplying by 1000, casting to int and dividing cuts
                        // toward zero at three decimals: 10.12379 becomes 10.123 and -1.2345
                        // becomes -1.234. By Java's narrowing rule, a mean whose thousandfold lies
                        // outside the int range clamps to that range's bound. With no valid
                        // samples the cell gets zeke.dNull. An interval containing no LAS depth is
                        // never written and keeps its prior value.
                        if(iZekeID > -1)
                        {
                           //set zeke data to the average, truncated to 3 decimals
                           zeke.setRow(iZekeID, iInterval, (count[iZekeID] > 0) ? (int)(1000.0 * zekeData[iZekeID] / count[iZekeID]) / 1000.0 : zeke.dNull);
                        }      
                     }
                  }                
               }
            }
         }
         
         //update any new log data Id's for zeke
         zeke = setZekeIdentifiers(las, zeke);
      }
      
      // Returns the same reference it received as zeke, now holding the merged rows and any newly
      // copied identifiers.
      return zeke;
   }    
   
   //helper function to see if this LAS is a valid zeke id that is not existing in current zeke data
   private static boolean isZeke(int index, lasFileDataStruct las, eventFileDataStruct zeke)
   {
      // True only when three things hold: the LAS id is one of the 14 paired curves, the table's
      // matching column holds no data, and the LAS structure reports data for that id. Any other
      // id, and a null las or zeke, gives false.
      boolean bZeke = false;
      
      if((las != null) && (zeke != null))
      {
         // Each case tests the table column first, so a curve the table already has is skipped
         // whatever the LAS side holds. This is what keeps mergeZekeData from overwriting existing
         // table data.
         switch(index)
         {
            case 0:
               if(!zeke.checkData(_GR))
               {
                  if(las.checkData(index))
                  {
                     bZeke = true;
                  } 
               }
               break;
            case 1:
               if(!zeke.checkData(_CGR))
               {
                  if(las.checkData(index))
                  {
                     bZeke = true;
                  }  
               }            
               break;
            case 4:
               if(!zeke.checkData(_PE))
               {
                  if(las.checkData(index))
                  {
                     bZeke = true;
                  }  
               }
               break;
            case 5:
               if(!zeke.checkData(_RHOB))
               {
                  if(las.checkData(index))
                  {
                     bZeke = true;
                  }  
               }             
               break;
            case 7:
               if(!zeke.checkData(_DPHI))
               {
                  if(las.checkData(index))
                  {
                     bZeke = true;
                  }  
               }             
               break;
            case 8:
               if(!zeke.checkData(_NPHI))
               {
                  if(las.checkData(index))
                  {
                     bZeke = true;
                  }  
               }             
               break;
            case 9:
               if(!zeke.checkData(_SPHI))
               {
                  if(las.checkData(index))
                  {
                     bZeke = true;
                  }  
               }              
               break;
            case 10:
               if(!zeke.checkData(_DTC))
               {
                  if(las.checkData(index))
                  {
                     bZeke = true;
                  }  
               }
               break;
            case 11:
               if(!zeke.checkData(_DTS))
               {
                  if(las.checkData(index))
                  {
                     bZeke = true;
                  }  
               }             
               break;
            case 12:
               if(!zeke.checkData(_DTSF))
               {
                  if(las.checkData(index))
                  {
                     bZeke = true;
                  }  
               }               
               break;
            case 13:
               if(!zeke.checkData(_DTSS))
               {
                  if(las.checkData(index))
                  {
                     bZeke = true;
                  }  
               }               
               break;
            case 37:
               if(!zeke.checkData(_TH))
               {
                  if(las.checkData(index))
                  {
                     bZeke = true;
                  }  
               }              
               break;
            case 38:
               if(!zeke.checkData(_U))
               {
                  if(las.checkData(index))
                  {
                     bZeke = true;
                  }  
               }             
               break;
            case 39:
               if(!zeke.checkData(_K))
               {
                  if(las.checkData(index))
                  {
                     bZeke = true;
                  }  
               }
               break;
         }
      }  
      
      return bZeke;
   }
   
   //helper function to map a LAS log id to the equivalent Zeke column
   private static int getZekeID(int index, lasFileDataStruct las, eventFileDataStruct zeke)
   {
      // Unlike isZeke, this ignores whether the table column already holds data. It only checks
      // that LAS has the curve, then returns the paired column number, or -1 otherwise.
      // mergeZekeData calls isZeke first, and that call is what protects existing columns.
      int returnID = -1;
      
      if((las != null) && (zeke != null))
      {
         //set to LAS supported index
         switch(index)
         {
            case 0:
               //if active LAS data to be merged
               if(las.checkData(index))
               {
                  returnID = _GR;
               }
               break;
            case 1:
               //if active LAS data to be merged
               if(las.checkData(index))
               {
                  returnID = _CGR;
               }
               break;
            case 4:
               //if active LAS data to be merged
               if(las.checkData(index))
               {
                  returnID = _PE;
               }
               break;
            case 5:
               //if active LAS data to be merged
               if(las.checkData(index))
               {
                  returnID = _RHOB;
               }
               break;
            case 7:
               //if active LAS data to be merged
               if(las.checkData(index))
               {
                  returnID = _DPHI;
               }
               break;
            case 8:
               //if active LAS data to be merged
               if(las.checkData(index))
               {
                  returnID = _NPHI;
               }               
               break;
            case 9:
               //if active LAS data to be merged
               if(las.checkData(index))
               {
                  returnID = _SPHI;
               }                 
               break;
            case 10:
               //if active LAS data to be merged
               if(las.checkData(index))
               {
                  returnID = _DTC;
               }                 
               break;
            case 11:
               //if active LAS data to be merged
               if(las.checkData(index))
               {
                  returnID = _DTS;
               }                 
               break;
            case 12:
               //if active LAS data to be merged
               if(las.checkData(index))
               {
                  returnID = _DTSF;
               }                 
               break;
            case 13:
               //if active LAS data to be merged
               if(las.checkData(index))
               {
                  returnID = _DTSS;
               }                 
               break;
            case 37:
               //if active LAS data to be merged
               if(las.checkData(index))
               {
                  returnID = _TH;
               }
               break;
            case 38:
               //if active LAS data to be merged
               if(las.checkData(index))
               {
                  returnID = _U;
               }                 
               break;
            case 39:
               //if active LAS data to be merged
               if(las.checkData(index))
               {
                  returnID = _K;
               }                 
               break;
         }
      }
      
      return returnID;
   }
   
   //helper function to auto set zeke identifiers with new log existing data 
   private static eventFileDataStruct setZekeIdentifiers(lasFileDataStruct las, eventFileDataStruct zeke)
   {
      // Uses the same condition as isZeke. It runs after every interval has been filled, so each
      // interval is merged with the column set chosen from the table's identifiers as they stood
      // before this copy.
      if((las != null) && (zeke != null))
      {
         //for all LAS log id's
         for(int i = 0; i < 84; i++)
         {
            switch(i)
            {
               case 0:
                  if((!zeke.checkData(_GR))&&(las.checkData(i)))
                  {
                     zeke.iGR = las.iGR;
                  }
                  break;
               case 1:
                  if((!zeke.checkData(_CGR))&&(las.checkData(i)))
                  {
                     zeke.iCGR = las.iCGR;
                  }
                  break;
               case 4:
                  if((!zeke.checkData(_PE))&&(las.checkData(i)))
                  {
                     zeke.iPE = las.iPE;
                  }
                  break;
               case 5:
                  if((!zeke.checkData(_RHOB))&&(las.checkData(i)))
                  {
                     zeke.iRHOB = las.iRHOB;
                  }
                  break;
               case 7:
                  if((!zeke.checkData(_DPHI))&&(las.checkData(i)))
                  {
                     zeke.iDPHI = las.iDPHI;
                  }
                  break;
               case 8:
                  if((!zeke.checkData(_NPHI))&&(las.checkData(i)))
                  {
                     zeke.iNPHI = las.iNPHI;
                  }
                  break;
               case 9:
                  if((!zeke.checkData(_SPHI))&&(las.checkData(i)))
                  {
                     zeke.iSPHI = las.iSPHI;
                  }
                  break;
               case 10:
                  if((!zeke.checkData(_DTC))&&(las.checkData(i)))
                  {
                     // The LAS field iDT pairs with the table field iDTC through LAS id 10 and
                     // column _DTC, the reverse of the copy in mergeLogData.
                     zeke.iDTC = las.iDT;
                  }
                  break;
               case 11:
                  if((!zeke.checkData(_DTS))&&(las.checkData(i)))
                  {
                     zeke.iDTS = las.iDTS;
                  }
                  break;
               case 12:
                  if((!zeke.checkData(_DTSF))&&(las.checkData(i)))
                  {
                     zeke.iDTSF = las.iDTSF;
                  }
                  break;
               case 13:
                  if((!zeke.checkData(_DTSS))&&(las.checkData(i)))
                  {
                     zeke.iDTSS = las.iDTSS;
                  }
                  break;
               case 37:
                  if((!zeke.checkData(_TH))&&(las.checkData(i)))
                  {
                     zeke.iTh = las.iTh;
                  }
                  break;
               case 38:
                  if((!zeke.checkData(_U))&&(las.checkData(i)))
                  {
                     zeke.iU = las.iU;
                  }
                  break;
               case 39:
                  if((!zeke.checkData(_K))&&(las.checkData(i)))
                  {
                     zeke.iK = las.iK;
                  }
                  break;
            }
         }
      }
      
      // Returns the zeke reference it modified, or the unchanged argument when either input is
      // null.
      return zeke;
   }
}
