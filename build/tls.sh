#!/usr/bin/env bash
# Makes the stub server's self-signed certificate (api.example, stats.example) and a trust store
# holding it, for -Djavax.net.ssl.trustStore.
set -euo pipefail
cd "$(dirname "$0")/../target"
mkdir -p tls
[ -f tls/trust.p12 ] && exit 0
keytool -genkeypair -alias stub -keyalg RSA -keysize 2048 -validity 3650 -dname CN=api.example \
  -ext SAN=dns:api.example,dns:stats.example -keystore tls/stub.p12 -storetype PKCS12 -storepass changeit -keypass changeit
keytool -exportcert -alias stub -keystore tls/stub.p12 -storepass changeit -file tls/stub.cer
keytool -importcert -noprompt -alias stub -file tls/stub.cer -keystore tls/trust.p12 -storetype PKCS12 -storepass changeit
