package kgs.io;

/**
 * Facts about the user running the program.
 */
public class kgsIOUser
{
  /** getHomeDir - the user's home folder */
  public static String getHomeDir()
  {
    return (System.getProperty("user.home"));
  }
}
