// Stand-in for a measurement owner type (type only).
package library;

public class MeasurementOwner {
}
