/*
 * Holds the entries parseTextureUtility matches and weights, and iCount counts the used slots of
 * stItem.
 */
package parse;

/**
 * The texture thesaurus.
 */
public class parseTextureListStruct
{
  public int iCount = 0;
  public parseTextureStruct stItem[] = null;

  public void delete()
  {
    for (int i = 0; i < iCount; i++)
    {
      if (stItem[i] != null) stItem[i].delete();
      stItem[i] = null;
    }
    stItem = null;
    iCount = 0;
  }
}
