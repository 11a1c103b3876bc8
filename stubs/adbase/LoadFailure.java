package adbase;

/**
 * Stand-in for the ad SDK's load error (no ad server here): what a failed ad load reports.
 */
public class LoadFailure {
}
