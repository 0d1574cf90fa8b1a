package rock.color;

/**
 * One colour of a rock or soil colour chart: chart code, name and {r,g,b}.
 */
public class rockColorChartStruct
{
  public String sCode  = "";
  public String sName  = "";
  public int    iRGB[] = { 255, 255, 255 };

  public void delete()
  {
    sCode = null;
    sName = null;
    iRGB  = null;
  }
}
