// Stand-in for a measurement owner type (R8-named in the library; type only).
package library;

public class MeasurementOwner {
}
