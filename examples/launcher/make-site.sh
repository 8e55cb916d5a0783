#!/usr/bin/env bash
# Builds the local site that LauncherExample updates from: SITE/launcher/ with launcher.properties,
# the launcher jar and the application jar (HelloApp), each with its .md5. Serve SITE with
#   python3 -m http.server 8000 --directory SITE
# Usage: examples/launcher/make-site.sh [SITE] [PROTOCOL_VERSION]   (defaults: target/site, 3)
# Run it after the build (xvfb-run -a mvn -B verify), from anywhere.
set -euo pipefail
cd "$(dirname "$0")/../.."
site=$(mkdir -p "${1:-target/site}" && cd "${1:-target/site}" && pwd)
protocol=${2:-3}
work=target/launcher-build
rm -rf "$work"
mkdir -p "$work/launcher" "$work/app" "$site/launcher"

# launcher jar: the example, the launcher package and the libraries it uses, runnable
javac -d "$work/launcher" -cp "target/classes:target/lib/*" examples/LauncherExample.java
mkdir -p "$work/launcher/obritix/javautils"
cp -r target/classes/obritix/javautils/launcher "$work/launcher/obritix/javautils/"
cp target/classes/version.properties "$work/launcher/"
for lib in target/lib/mslinks-*.jar target/lib/jaxb-api-*.jar; do
  (cd "$work/launcher" && jar xf "../../../$lib")
done
rm -rf "$work/launcher/META-INF"
printf "Main-Class: LauncherExample\n" > "$work/launcher.mf"
jar cfm "$site/launcher/launcher.jar" "$work/launcher.mf" -C "$work/launcher" .

# application jar
javac -d "$work/app" examples/launcher/HelloApp.java
printf "Main-Class: HelloApp\n" > "$work/app.mf"
jar cfm "$site/launcher/app.jar" "$work/app.mf" -C "$work/app" .

for jar in launcher.jar app.jar; do
  md5sum "$site/launcher/$jar" | cut -d' ' -f1 > "$site/launcher/$jar.md5"
done

cat > "$site/launcher/launcher.properties" <<PROPS
protocolVersion=$protocol
launcherFileName=launcher.jar
serverHost.local=http://localhost:8080/
wrongProtocolVersionMesssage=Esta versão do instalador não é mais suportada. Baixe o novo instalador.
shortCutCreateMessage=Criando o atalho na área de trabalho...
successfulShortCutCreateMessage=Atalho criado na área de trabalho.
PROPS
echo "site in $site"
