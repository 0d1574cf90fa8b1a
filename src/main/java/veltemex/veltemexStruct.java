package veltemex;

import cmn.cmnStruct;

import horizon.bio.bioStratListStruct;
import horizon.env.envListStruct;
import horizon.strat.stratListStruct;

import lith.lithology.lithologySymbolsListStruct;

import mask.maskSymbolsListStruct;

import parse.parseColorListStruct;
import parse.parseMineralsListStruct;
import parse.parseRockColumnSymbolsListStruct;
import parse.parseSymbolsListStruct;
import parse.parseTextureListStruct;

import rock.color.rockColorChartListStruct;

/**
 * Program-wide data: depth range, common settings, the save path and the reference lists read at
 * start-up.
 */
public class veltemexStruct
{
  public double    depthStart = 0.0;     // starting depth
  public double    depthEnd   = 0.0;     // ending depth
  public boolean[] bLAS       = null;    // which LAS curve groups to show
  public cmnStruct stCMN      = null;    // common settings
  public String    sDirectory = "";      // folder to save in
  public String    sName      = "";      // file name to save as

  public stratListStruct                  stICS            = null; // ICS units
  public stratListStruct                  stKGS            = null; // Kansas units
  public envListStruct                    stDepEnv         = null; // depositional environments
  public lithologySymbolsListStruct       stSymbols        = null; // lithology symbols
  public maskSymbolsListStruct            stPorosity       = null; // porosity symbols
  public maskSymbolsListStruct            stFossils        = null; // fossil symbols
  public maskSymbolsListStruct            stSedStruct      = null; // sedimentary structure symbols
  public bioStratListStruct               stBio            = null; // bio-stratigraphic units
  public bioStratListStruct               stKSBio          = null; // Kansas bio-stratigraphic units
  public rockColorChartListStruct         stRockColor      = null; // rock color chart
  public rockColorChartListStruct         stSoilColor      = null; // soil color chart
  public parseMineralsListStruct          stMinerals       = null; // minerals thesaurus
  public parseTextureListStruct           stParseTexture   = null; // texture thesaurus
  public parseSymbolsListStruct           stParsePorosity  = null; // porosity thesaurus
  public parseSymbolsListStruct           stParseFossils   = null; // fossil thesaurus
  public parseSymbolsListStruct           stParseSedStruct = null; // sedimentary structure thesaurus
  public parseColorListStruct             stParseColors    = null; // color thesaurus
  public parseRockColumnSymbolsListStruct stParseRock      = null; // rock column thesaurus

  public void delete()
  {
    bLAS       = null;
    stCMN      = null;
    sDirectory = null;
    sName      = null;

    if (stICS != null) stICS.delete();
    if (stKGS != null) stKGS.delete();
    if (stDepEnv != null) stDepEnv.delete();
    if (stSymbols != null) stSymbols.delete();
    if (stPorosity != null) stPorosity.delete();
    if (stFossils != null) stFossils.delete();
    if (stSedStruct != null) stSedStruct.delete();
    if (stBio != null) stBio.delete();
    if (stKSBio != null) stKSBio.delete();
    if (stRockColor != null) stRockColor.delete();
    if (stSoilColor != null) stSoilColor.delete();
    if (stMinerals != null) stMinerals.delete();
    if (stParseTexture != null) stParseTexture.delete();
    if (stParsePorosity != null) stParsePorosity.delete();
    if (stParseFossils != null) stParseFossils.delete();
    if (stParseSedStruct != null) stParseSedStruct.delete();
    if (stParseColors != null) stParseColors.delete();
    if (stParseRock != null) stParseRock.delete();

    stICS            = null;
    stKGS            = null;
    stDepEnv         = null;
    stSymbols        = null;
    stPorosity       = null;
    stFossils        = null;
    stSedStruct      = null;
    stBio            = null;
    stKSBio          = null;
    stRockColor      = null;
    stSoilColor      = null;
    stMinerals       = null;
    stParseTexture   = null;
    stParsePorosity  = null;
    stParseFossils   = null;
    stParseSedStruct = null;
    stParseColors    = null;
    stParseRock      = null;
  }
}
