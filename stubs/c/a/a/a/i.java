package c.a.a.a;

/** Stand-in for the crash-reporting SDK's kit type: something the SDK starts. */
public abstract class i {
}
