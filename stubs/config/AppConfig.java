// Stand-in for an unidentified library's settings type that app.registry.ServiceRegistry keeps (type only).
package config;

public class AppConfig {
}
