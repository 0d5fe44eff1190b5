#!/usr/bin/env bash
# Starts the program: the stub config/statistics server, then MyApp and MainActivity under
# Robolectric (the Android host here), reading host commands from standard input (README).
set -euo pipefail
cd "$(dirname "$0")"
mvn -q -B test-compile dependency:build-classpath -Dmdep.outputFile=target/test-classpath.txt < /dev/null
java -cp target/classes server.StubServer stubs/server < /dev/null &
server=$!
trap 'kill $server' EXIT
java -XX:+UnlockDiagnosticVMOptions -XX:-BytecodeVerificationRemote -Drobolectric.usePreinstrumentedJars=false --add-opens java.base/java.io=ALL-UNNAMED \
  -Djdk.net.hosts.file=stubs/server/hosts -Djavax.net.ssl.trustStore=target/tls/trust.p12 -Djavax.net.ssl.trustStorePassword=changeit \
  -cp "target/test-classes:target/classes:$(cat target/test-classpath.txt)" org.junit.runner.JUnitCore women.bible.ProgramStart
