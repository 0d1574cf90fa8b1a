package veltemex.plot;

import veltemex.veltemexRemarkListStruct;
import veltemex.veltemexTracksStruct;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;

/**
 * Canvas that draws a remarks track: a titled header and, for each remark, its text wrapped inside
 * a box spanning the remark's depth range.
 */
public class veltemexPlotRemarks extends Canvas
{
	// variables - general
	private int iDataType = -1;
	private double depthStart = 0.0;
	private double depthEnd = 0.0;
	private int iScale = -1;
	private static final int CHARS = 32;	// number of characters per line
	private static final int CHAR_H = 7;	// character height
	private veltemexRemarkListStruct stRemarks = null;
	private int iWidth = PLOT_TITLES;
	private int iHeight = PLOT_TITLES;
	private int iLogHeight = PLOT_TITLES;
	/**
	 * Grid spacing in pixels; it must stay positive for the loop in drawGrid to end.
	 */
	private int iIncrementY = PLOT_TITLES;
	
	// constants - UI
    public final static int PLOT_TITLES = 100;	// height reserved for plot titles
    /**
     * Top of the header band at 25 pixels.
     */
    public final static int LABELSTART = PLOT_TITLES - 75;
	
    // constructor
  	public veltemexPlotRemarks(int iDT,double dStart, double dEnd, int iS)
  	{
  		// data type (input or output)
		iDataType = iDT;
		
		// general
		setPlotHeight(iS,dEnd,dStart);
			
		// background
		setBackground(Color.white);
  	}

  	// close down
  	public void close()
  	{
  		stRemarks = null;
  	}
  	
  	// getters
	public int getPlotWidth()
  	{
  		return iWidth; 
  	}
  	public int getPlotHeight()
  	{
  		return iHeight;
  	}
  	public veltemexRemarkListStruct getRemarksData()
	{
		return stRemarks;
	}

	private int getNextDepth(int iIndex,int iY)
	{
		int iPos = -1;
		int iValue = 0;
		double dStart = 0.0;
		if (iIndex>-1 && stRemarks!=null)
			for (int i=iIndex;i<stRemarks.iCount;i++)
			{
				dStart = stRemarks.stItem[i].depthStart;
				iValue = PLOT_TITLES + (int)(this.iLogHeight*(this.depthStart - dStart)/(this.depthStart - this.depthEnd));
				if (iPos==-1 && iValue>iY)
				{
					iPos = i;
					break;
				}
			}
		return iPos;
	}
	
	private int getNextDepth(int iIndex,double dY)
	{
		int iPos = -1;
		int iY =(int)dY;
		if (iIndex>-1 && stRemarks!=null)
			for (int i=iIndex;i<stRemarks.iCount;i++)
					{
					if (iPos==-1 && (stRemarks.stItem[i].depthStart>=(stRemarks.stItem[iIndex].depthEnd+iY)))
					{
						iPos = i;
						break;
					}
					}
		return iPos;
  }
	
	// returns the index of the next depth value that is bigger than the input depth value
	
	private int getNextDepth(int iIndex)
	{
		int iPos = -1;
		int iYC = 0;
		double dDS = 0.0;
		double dDE = 0.0;
		double dAS = 0.0;
		double dAE = 0.0;
		double dSW = 0.0;
		if (iIndex>-1 && stRemarks!=null)
			for (int i=iIndex;i<stRemarks.iCount;i++)
			{
				dDS = stRemarks.stItem[i].depthStart;
				dDE = stRemarks.stItem[i].depthEnd;
				dSW = this.iLogHeight*(this.depthStart - dDS)/(this.depthStart - this.depthEnd);
				dAS = PLOT_TITLES + (int)dSW;
				if (iDataType==1)
					dAS = this.iHeight - (int)dSW;
				dSW = this.iLogHeight*(this.depthStart - dDE)/(this.depthStart - this.depthEnd);
				dAE = PLOT_TITLES + (int)dSW;
				iYC = (int)(dAE-dAS);
				if (iPos==-1 && (dDS>=stRemarks.stItem[iIndex].depthEnd && iYC>=CHAR_H))
				{
					iPos = i;
					break;
				}
			}
		return iPos;
	}

	// setters
	public void setPlotHeight(int iScale,double depthEnd, double depthStart)
	{
		this.depthStart = depthStart;
		this.depthEnd = depthEnd;
		this.iScale = iScale;
		// Pixels per depth unit come from SCALE. With a 200-unit range and a SCALE entry of 50,
		// iLogHeight is 100*200/50 = 400 and iHeight is 500. iScale must be a valid SCALE index.
		iLogHeight = (int)(PLOT_TITLES*Math.abs(depthEnd - depthStart)/veltemexTracksStruct.SCALE[iScale]);
		iHeight = PLOT_TITLES+iLogHeight;
	}

	public void setRemarksData(veltemexRemarkListStruct stInput)
	{
			stRemarks = stInput;
	}

	// drawGrid
	public void drawGrid(Graphics graG,int iXS, int iW)
	{
		int iYT = 0;
		int i = 0;
		// iW must be at least 5, otherwise iDeltaL is 0 and the border loop never ends. The j ==
		// iW test only matches when iW is a multiple of 5; the right border is drawn again below
		// in any case.
		int iDeltaL = iW/5;
		int iXE = iXS + iW;
		Font graG_font = new Font("Serif", Font.BOLD, 12);
        graG.getFontMetrics(graG_font);
        graG.setFont(graG_font);
        graG.setColor(Color.black);
        // Y DIRECTION
		for(i = 0; i <= iLogHeight; i += iIncrementY)
		{
			// y grid line
			iYT = PLOT_TITLES+i;
			// With data type 1 the grid is measured up from the bottom edge instead of down from
			// the title area.
			if (iDataType==1)
				iYT = this.iHeight - i;
			graG.setColor(Color.lightGray);
			graG.drawLine(iXS, iYT, iXE, iYT);	// grid line
		}
		// right line
		graG.setColor(Color.lightGray);
		graG.drawLine(iXE, LABELSTART, iXE, PLOT_TITLES+iLogHeight);
		// left and right border lines
		for(int j = 0; j <= iW; j += iDeltaL)
		{
			if(j == 0 || j == iW)
				graG.drawLine(j+iXS, LABELSTART, j+iXS, PLOT_TITLES+iLogHeight);
		}
		// title + line
		graG.setColor(Color.black);
		graG.drawString("Remarks", iXS + 2*iDeltaL, LABELSTART + 14);
		graG.drawLine(iXS, LABELSTART, iXE, LABELSTART);
		graG.drawLine(iXS, LABELSTART, iXS, PLOT_TITLES+iLogHeight);
		graG.drawLine(iXE, LABELSTART, iXE, PLOT_TITLES+iLogHeight);
	} // end drawGrid

	// drawRemarks
	public void drawRemarks(Graphics graG,int iXS, int iW)
	{
		int iY = 0;
		int iX1 = iXS;
		int iX2 = iXS + iW;
		int iD1 = 0;
		int iD2 = 0;
		double dSW = 0.0;
		double dZ = 0.0;
		double dZ2 = 0.0;
		int iHalf = 0;
		int iYC = 0;
		String sST = "";
		String sExtract = "";
		String sRemark = "";
		Font graG_font = new Font("Monospaced", Font.BOLD, 10);
        graG.getFontMetrics(graG_font);
		String sPattern = new String("[ ,;]+");
        
        graG.setFont(graG_font);
        graG.setColor(Color.black);
        if(stRemarks!=null)
        {
            for(int ii = 0; ii < stRemarks.iCount; ii++)
            {
			if (stRemarks.stItem[ii]==null) continue;
			// box coordinates
			dSW = stRemarks.stItem[ii].depthStart;
			dZ2 = stRemarks.stItem[ii].depthEnd;
			// Depth maps linearly onto the log area: y = 100 + iLogHeight*(depthStart -
			// d)/(depthStart - depthEnd). With depthStart 1000, depthEnd 1500 and iLogHeight 500,
			// depth 1100 lands at y 200. Equal start and end depths divide by zero, and the int
			// cast then yields 0, Integer.MAX_VALUE or Integer.MIN_VALUE.
			dZ = this.iLogHeight*(this.depthStart - dSW)/(this.depthStart - this.depthEnd);
			iD1 = PLOT_TITLES+(int)dZ;	// y first sample
			if (iDataType==1)
				iD1 = this.iHeight - (int)dZ;
			dZ = this.iLogHeight*(this.depthStart - dZ2)/(this.depthStart - this.depthEnd);
			iD2 = PLOT_TITLES+(int)dZ;	// y second sample
			if (iDataType==1)
				iD2 = this.iHeight - (int)dZ;
			iHalf = iD1;
			if (iDataType==1)
				iHalf = iD2;
			iYC = iD2-iD1;	// difference in y coordinates
			// Boxes shorter than one character height are stretched to CHAR_H + 2 = 9 pixels so at
			// least one line fits.
			if (iYC<CHAR_H) iD2 = iD1+(CHAR_H+2);	// minimal height (add 2 pixels)
			// A remark whose box reaches outside the log area, between PLOT_TITLES and iHeight, is
			// skipped entirely rather than clipped.
			if (iD1<PLOT_TITLES) continue; // not in window
			if (iD2<=PLOT_TITLES) continue; // not in window
			if (iD1>=this.iHeight) continue; // not in window
			if (iD2>this.iHeight) continue;
			int iY1 = 0;	// last text y position
			iY = iHalf+(CHAR_H);
			iY1 = iY; // make sure tthe last position is not bigger
			// sText must be non-null. Tabs and line feeds become spaces so the split below treats
			// them as word breaks.
			sST = stRemarks.stItem[ii].sText;
			// remove tabs
			// remove line feeds
			sExtract = new String(sST.replace('\t',' '));
			sRemark = new String(sExtract.replace('\n',' '));
			// split the string
			String[] sSplit = sRemark.split(sPattern);
			// loop through the string parts
			String sOutput = new String("");
			int iSL = sSplit.length;
			for (int iS=0;iS<iSL;iS++)
			{
				// get string part
				String sS = new String(sSplit[iS]);
				int iSOL = sOutput.length();
				// can the current string part be added without exceeding the number of characters per line
				if ((iSOL+(sS.length()+1))<CHARS)
				{
					// add string part to output
					sOutput = new String(sOutput+" "+sS);
				} 
				// if not...
				else 
				{
					// println output
					if (iY<iD2)
						graG.drawString(sOutput, iXS+5, iY);
					else iY1 = iD2 - 3;
					// reset the output
					sOutput = new String(sS);
					// increase line number
					iY+=CHAR_H;
				}
			}
			// get the index of the next remark, starting at the next position in the array
			int iNext = this.getNextDepth(ii,iY1);
			// iterate the default index
			if (iNext>0 && iNext-1>ii)
				ii=iNext-1;
			// print
			if (sOutput.length()!=0 && iY<iD2)
				graG.drawString(sOutput, iXS+5, iY);
            }
        }
        // END LOOP
        // vertical lines
        graG.setColor(Color.black);
        graG.drawLine(iX1, LABELSTART, iX1, PLOT_TITLES+iLogHeight);
		graG.drawLine(iX2, LABELSTART, iX2, PLOT_TITLES+iLogHeight);
	
	} // end drawRemarks

	// general draw
	public void draw(Graphics graG,int iType,int iXS, int iW)
	{
		int iColor = 1;
		// Only type 81 draws anything; other values leave the graphics untouched.
		if(iType == 81)
		{
			// background
			graG.setColor(new Color(veltemexTracksStruct.COLORS[iColor][0], veltemexTracksStruct.COLORS[iColor][1], veltemexTracksStruct.COLORS[iColor][2]));
			graG.fillRect(iXS, LABELSTART, iW, 20);
			// grid
			this.drawGrid(graG,iXS,iW);
			// and the contents
			this.drawRemarks(graG,iXS,iW);
		}
	}

	// paint
	@Override
	public void paint(Graphics g)
	{
		// paint only clears the canvas. The track itself is drawn by draw() on a Graphics supplied
		// by the caller.
		g.setColor(Color.white);
	    g.fillRect(0, 0, iWidth, iHeight);
	}	
} // end class
