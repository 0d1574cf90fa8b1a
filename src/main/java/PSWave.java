import cmn.cmnStruct;

import event.gui.eventStartAppPanel;

import horizon.bio.io.ReadBioStratUnitsXMLFile;
import horizon.env.io.ReadDepEnvXMLFile;
import horizon.strat.io.ReadStratUnitsXMLFile;
import horizon.strat.stratUtility;

import veltemex.veltemexStruct;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.net.MalformedURLException;
import java.net.URL;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

import lith.lithology.io.ReadLithologySymbolsXMLFile;

import mask.io.ReadMaskSymbolsXMLFile;
import mask.maskSymbolsUtility;

import parse.io.ReadParseColorXMLFile;
import parse.io.ReadParseFossilXMLFile;
import parse.io.ReadParseMineralsXMLFile;
import parse.io.ReadParsePHIXMLFile;
import parse.io.ReadParseSedStructXMLFile;
import parse.io.ReadParseTextureXMLFile;
import parse.io.ReadRockColumnSymbolsXMLFile;
import parse.parseTextureUtility;

import rock.color.io.ReadColorChartXML;

/**
 * Entry point for both applet and standalone runs: loads every reference XML table into stStruct,
 * then shows eventStartAppPanel built on that filled structure.
 */
public class PSWave extends Applet 
{
  //Get a handle to the JVM's runtime 
  private Runtime r = Runtime.getRuntime();
  
  private boolean isStandalone = false;
  /**
   * Stays "0" when no key is supplied. init() overwrites it from the applet parameter or system
   * property.
   */
  private String sKID = new String( "0" );
  /**
   * Default used for sKID when the "sKID" parameter is absent. main() sets it from args[0] before
   * init() reads it.
   */
  private String sKID_Standalone = new String( "0" );
  private veltemexStruct stStruct = new veltemexStruct();
  //returns the subsurface units for the Well data
  private cmnStruct stCMN = new cmnStruct();
  //reading image required a TOTAL path for stand-alone
  //and a URL pathname for applet as an applet cannot read local file
  private String sPath = new String( "." );
  //for web page access, which uses URL codePath rather than sPath
  private String sGEMINI = new String( "" );
  /**
   * 21 flags, grouped five per line as the trailing index comments show. The array object itself
   * is handed to stStruct.bLAS, so later changes to either are seen by both.
   */
  private boolean[] bLAS = { true, true, true, false, false, //01-05
                             false, true, false, false, true, //06-10
                             true, false, false, false, false, //11-15
                             true, false, false, false, false, //16-20
                             false }; //21

  //contain methods to read a parameter, used get values from APPLET tags
  public String getParameter(String sKey, String sDefault) 
  {
    //in a browser context, the field lines up w/ the APPLET tag PARAM NAME, 
    //VALUE combination. in a standalone, the value is read from the system properties
    return isStandalone ? System.getProperty(sKey, sDefault) : 
           (getParameter(sKey) != null ? getParameter(sKey) : sDefault);
 }

  //Initialize the applet
  public void init() 
  {
    // Kept separate from jbInit()'s try so a failure reading the key still lets the interface
    // build.
    try 
    {
      // Standalone reads the system property "sKID" first. A -DsKID value therefore overrides the
      // command-line argument passed in as the default.
      sKID = getParameter("sKID", sKID_Standalone);
      // The literal text "undefined" is treated as no key.
      if( sKID.equals("undefined") ) sKID = new String( "0" );
    } 
    catch(Exception e) { e.printStackTrace();  }

    try { jbInit(); }
    catch(Exception e) { e.printStackTrace(); }
  }

  //Component initialization
  private void jbInit() throws Exception 
  {
    eventStartAppPanel panel = null;
    ClassLoader cl = null;

    //get a class loader (jar file) and ImageLoader
    //Applet needs the URL correct for your web page context
    stCMN.bStandalone = this.isStandalone;
    // Default depth range, 0 to 2000.
    stStruct.depthStart =    0.0;
    stStruct.depthEnd =   2000.0;

    // Applet mode resolves images against the code base. Standalone mode goes through the class
    // loader.
    if(!isStandalone) 
    {
      //no class loader -- it's applet
      stCMN.urlDirCodeBase = this.getCodeBase();    
      stCMN.appletContext = this.getAppletContext();
      stCMN.pIcon = this.getImage(this.getCodeBase(), "images/kgsSm.png");
      stCMN.pIcon2 = this.getImage(this.getCodeBase(), "images/kgsSm2.png");
    }
    else 
    {
    
      //Standalone: Must be called relative to where the application class resides
      //Applets use the code base
      //important -- do not use "/image.gif" to start the path name
      //use "image.gif"
      stCMN.urlDirCodeBase = getClass().getClassLoader().getResource( "." );
      sPath = getClass().getClassLoader().getResource( "images" ).toString();
      stCMN.sImagePath = new String( sPath );

      try 
      {
        //no class loader or web page context -- it's standalone
        URL urlImageURL = new URL( sPath + "/kgsSm.png" );
        stCMN.pIcon = Toolkit.getDefaultToolkit().getImage(urlImageURL);
        URL urlImageURL2 = new URL( sPath + "/kgsSm2.png" );
        stCMN.pIcon2 = Toolkit.getDefaultToolkit().getImage(urlImageURL2);
      }
      catch( MalformedURLException mue )
      {
        mue.printStackTrace();
        String sMsg = new String( "PSWave(): \n" + 
                                  mue.getMessage() + "\n" +
                                  "Couldn't create image: " + sPath + "\\kgsSm.gif" );
        JOptionPane.showMessageDialog( null, sMsg, "ERROR", JOptionPane.ERROR_MESSAGE );
      }
    }

    //set the image loader path
    cl = getClass().getClassLoader();
    // Runs in both modes, so this value replaces the one set above in standalone mode. In applet
    // mode it is the only place sImagePath is set.
    sPath = cl.getResource( "images" ).toString();
    stCMN.sImagePath = new String( sPath );
    stCMN.sGEMINI = new String( sGEMINI );
    stStruct.bLAS = bLAS;
    stCMN.cl = cl;
    stStruct.stCMN = stCMN;

    // Order matters. KGS units need stICS. Texture symbols need stMinerals. Both bio-stratigraphic
    // tables need stParseFossils and stICS. All tables are read before the panel is built, so the
    // panel never sees a partly filled stStruct.
    readICSUnits();
    readKGSUnits();
    readDepEnvironment();
    readLithologySymbols();
    readParseMinerals();
    readPorositySymbols();
    readFossilSymbols();
    readSedStructureSymbols();
    readParseTextureSymbols();
    readParsePorosityThesaurus();
    readParseFossilsThesaurus();
    readParseSedStructSymbols();
    readParseColors();
    readRockColumn();
    readBioStratigraphicUnits();
    readKSBioStratigraphicUnits();
    readRockColorChart();
    readSoilColorChart();

    // In a web page the panel fills the applet itself. Standalone has no host container, so it
    // gets its own frame.
    if( this.isStandalone != true ) //web page
    {
      //start the event start app. panel
      panel = new eventStartAppPanel( null, stStruct );
      this.setLayout(new BorderLayout());
      this.add(panel, BorderLayout.CENTER);
    }
    else //standalone execution
    {
      JFrame frame = new JFrame();
      frame.setTitle( "SELECT" );

      panel = new eventStartAppPanel( frame, stStruct );
      frame.getContentPane().add( panel, null );

      //Size frame
      frame.setSize( 300, 300 );
      //Center frame
      Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
      // Centers the fixed 300 x 300 frame. On a 1920 x 1080 screen: ((1920-300)/2, (1080-300)/2) =
      // (810, 390).
      frame.setLocation( (screenSize.width - frame.getSize().width) / 2,
                         (screenSize.height - frame.getSize().height) / 2 );
      frame.setResizable( false );

      //Display the frame
      frame.setVisible( true );
    }
  }

  private void readICSUnits()
  {
    ReadStratUnitsXMLFile sunits = new ReadStratUnitsXMLFile( 1 );

    stStruct.stICS =
         sunits.Process( "http://data.example/software/gemini/data/ISC.xml" );
  }

  private void readKGSUnits()
  {
    ReadStratUnitsXMLFile sunits = new ReadStratUnitsXMLFile( 1 );

    stStruct.stKGS =
      sunits.Process( "http://data.example/software/gemini/data/kansas.xml" );
    // Combines the ICS array into the KGS units, so readICSUnits() must have run first.
    stStruct.stKGS = stratUtility.addICSArray( stStruct.stKGS, stStruct.stICS );
  }
  
  private void readLithologySymbols()
  {
    ReadLithologySymbolsXMLFile litho = new ReadLithologySymbolsXMLFile( 1 );

    stStruct.stSymbols =
      litho.Process( "http://data.example/software/gemini/data/lithology.xml" );
  }

  private void readParseMinerals()
  {
    ReadParseMineralsXMLFile min = new ReadParseMineralsXMLFile( 1 );

    stStruct.stMinerals =
    min.Process( "http://data.example/software/gemini/data/minerals.xml" );
  }

  private void readParseTextureSymbols()
  {
    ReadParseTextureXMLFile texture = new ReadParseTextureXMLFile( 1 );

    stStruct.stParseTexture =
      texture.Process( "http://data.example/software/gemini/data/textures.xml" );
    //set the mineral rho_ma and umaa for each rhoG mineral vector ...
    stStruct.stParseTexture = parseTextureUtility.setRhomaaUmaa( stStruct.stMinerals,
                                                                 stStruct.stParseTexture );
  }

  private void readDepEnvironment()
  {
    ReadDepEnvXMLFile env = new ReadDepEnvXMLFile( 1 );

    stStruct.stDepEnv =
      env.Process( "http://data.example/software/gemini/data/kansas_env.xml" );
  }

  private void readPorositySymbols()
  {
    ReadMaskSymbolsXMLFile mask = new ReadMaskSymbolsXMLFile( 1 );

    stStruct.stPorosity =
      mask.Process( "http://data.example/software/gemini/data/porosity_types.xml" );
  }

  private void readParsePorosityThesaurus()
  {
    ReadParsePHIXMLFile mask = new ReadParsePHIXMLFile( 1 );

    stStruct.stParsePorosity =
      mask.Process( "http://data.example/software/gemini/data/porosity.xml" );
  }

  private void readFossilSymbols()
  {
    ReadMaskSymbolsXMLFile mask = new ReadMaskSymbolsXMLFile( 1 );

    stStruct.stFossils =
      mask.Process( "http://data.example/software/gemini/data/fossils.xml" );
  }

  private void readParseFossilsThesaurus()
  {
    ReadParseFossilXMLFile fossil = new ReadParseFossilXMLFile( 1 );

    stStruct.stParseFossils =
      fossil.Process( "http://data.example/software/gemini/data/fossils_th.xml" );
  }

  private void readSedStructureSymbols()
  {
    // The same mask reader loads porosity types, fossils and sedimentary structures. Only the file
    // differs.
    ReadMaskSymbolsXMLFile mask = new ReadMaskSymbolsXMLFile( 1 );

    stStruct.stSedStruct =
      mask.Process( "http://data.example/software/gemini/data/sed_structure.xml" );

    //set the symbol hierarchy within the symbol list
    stStruct.stSedStruct = maskSymbolsUtility.setHierarchy( 0, stStruct.stSedStruct);
  }


  private void readParseSedStructSymbols()
  {
    ReadParseSedStructXMLFile ssSym = new ReadParseSedStructXMLFile( 1 );

    // Reads sed_structures.xml. readSedStructureSymbols() reads sed_structure.xml, a separate
    // file.
    stStruct.stParseSedStruct = ssSym.Process(
              "http://data.example/software/gemini/data/sed_structures.xml" );
  }

  private void readBioStratigraphicUnits()
  {
    ReadBioStratUnitsXMLFile stratBio = new ReadBioStratUnitsXMLFile( 1 );

    // Takes the fossil thesaurus and ICS units as inputs, so both must already be loaded.
    stStruct.stBio = stratBio.Process( "http://data.example/software/gemini/data/fossils_bio.xml",
                                       stStruct.stParseFossils, stStruct.stICS );
  }

  private void readKSBioStratigraphicUnits()
  {
    ReadBioStratUnitsXMLFile stratBio = new ReadBioStratUnitsXMLFile( 1 );

    stStruct.stKSBio = stratBio.Process( "http://data.example/software/gemini/data/kansas_bio.xml",
                                         stStruct.stParseFossils, stStruct.stICS );
  }

  private void readParseColors()
  {
    ReadParseColorXMLFile color = new ReadParseColorXMLFile( 1 );

    stStruct.stParseColors = color.Process(
                         "http://data.example/software/gemini/data/colors.xml" );
  }

  private void readRockColorChart()
  {
    ReadColorChartXML rock = new ReadColorChartXML( 1 );

    stStruct.stRockColor = rock.Process( "http://data.example/software/gemini/data/rock_color_catalog.xml" );
  }

  private void readSoilColorChart()
  {
    // The same chart reader as the rock colour chart, pointed at the soil catalogue.
    ReadColorChartXML soil = new ReadColorChartXML( 1 );

    stStruct.stSoilColor = soil.Process( "http://data.example/software/gemini/data/soil_color_catalog.xml" );
  }

  private void readRockColumn()
  {
    ReadRockColumnSymbolsXMLFile litho = new ReadRockColumnSymbolsXMLFile( 1 );

    stStruct.stParseRock = litho.Process( "http://data.example/software/gemini/data/rock_lithology.xml" );
  }

  //Start the applet
  public void start() { }
  //Stop the applet
  public void stop() { }
  //Destroy the applet
  public void destroy() { }
  //Get Applet information
  public String getAppletInfo() { return "LAS IO Applet"; }
  //Get Parameter info
  public String[][] getParameterInfo() 
  { 
    //use a String array
    //sKID --> Key Identifier (Primary Key)
    String[][] pinfo =  { {"sKID", "String", "User Primary Key" }                         
                        };
    return pinfo;
  }
  //Main method, assume parameter are absent; use default values
  public static void main( String[] args ) 
  {
    PSWave applet = new PSWave();
    // Must be set before init(), because getParameter() and jbInit() branch on it.
    applet.isStandalone = true;
    applet.sKID_Standalone = new String( "0" );

    // Only the first argument is used, as the key. Extra arguments are ignored.
    if( args.length > 0 )
       applet.sKID_Standalone = new String( args[0] );
 
    applet.init();
    applet.start();
  }
}
