// Stands in for an androidx per-API-level compat implementation (LegacyImpl).
package compat;

public class LegacyImpl {
}
