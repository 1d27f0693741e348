#!/usr/bin/env python3
"""Finds which first-commit sources build now, and (with --write) puts the rest into the pom's NOT-YET-BUILT list
and the README's list of files left out.

It starts from every file under src/main/java, drops the Java files that javac rejects until none is left (Kotlin
aside), then runs the Maven build (Kotlin first, then javac) and drops what fails there, until the build passes.
It works in its own build folder (target-NAME) and its own copy of the pom, so that it can run beside other builds.

  python3 .ci/not-yet-built.py --name me            # prints the count; the list is in target-me/not-yet-built.txt
  python3 .ci/not-yet-built.py --name me --write    # also rewrites pom.xml and README.md
  python3 .ci/not-yet-built.py --name me --keep src/main/java/a/B.java   # print B's own errors
"""
import argparse, glob, os, re, shutil, subprocess, sys

root = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
os.chdir(root)
ap = argparse.ArgumentParser()
ap.add_argument('--name', default='fix')
ap.add_argument('--write', action='store_true')
ap.add_argument('--keep', nargs='*', default=[], help='files whose errors to print')
args = ap.parse_args()
bdir = f'{root}/target-{args.name}'
os.makedirs(bdir, exist_ok=True)
shutil.rmtree(f'{bdir}/classes', ignore_errors=True)  # classes of an earlier run would hide missing ones
tmp_pom = f'{bdir}/pom.xml'
pom = open('pom.xml').read()
BLOCK = re.compile(r'(<!-- NOT-YET-BUILT:BEGIN -->\n).*?(\s*<!-- NOT-YET-BUILT:END -->)', re.S)


def with_list(text, files):
    lines = ''.join(f'                    <exclude name="{f[len("src/main/java/"):]}"/>\n' for f in sorted(files))
    return BLOCK.sub(lambda m: m.group(1) + lines.rstrip('\n') + m.group(2), text)


def mvn(goal, files):
    # the copy keeps basedir: paths in the pom are written from ${basedir}, which -f would move, so fix it here
    open(tmp_pom, 'w').write(with_list(pom, files).replace('${basedir}', root))
    return subprocess.run(['mvn', '-q', '-B', '-f', tmp_pom, f'-Dbuild.dir={bdir}', goal],
                          capture_output=True, text=True)


allsrc = sorted(glob.glob('src/main/java/**/*.java', recursive=True) + glob.glob('src/main/java/**/*.kt', recursive=True))
kotlin_lib = {f for f in allsrc if f.startswith('src/main/java/kotlin/')}  # copies of kotlin-stdlib's own classes
kotlin_out = {f for f in allsrc if f.endswith('.kt')} | kotlin_lib  # what the javac pass leaves to Kotlin
r = mvn('generate-sources', kotlin_out)
if r.returncode:
    sys.exit(r.stdout + r.stderr)
cp_file = f'{bdir}/cp.txt'
r = subprocess.run(['mvn', '-q', '-B', '-f', tmp_pom, f'-Dbuild.dir={bdir}', 'dependency:build-classpath',
                    f'-Dmdep.outputFile={cp_file}', '-Dmdep.includeScope=compile'], capture_output=True, text=True)
cp = [f'{bdir}/classes'] + [e for e in open(cp_file).read().strip().split(':') if e.endswith('.jar')]
gen = sorted(glob.glob(f'{bdir}/generated-sources/r/**/*.java', recursive=True)
             + glob.glob(f'{bdir}/generated-sources/proto/**/*.java', recursive=True)
             + glob.glob('stubs/**/*.java', recursive=True))
err_line = re.compile(r'^(\S+\.java):\d+: error:')


def fixpoint(extra_cp):
    """javac over the Java files (Kotlin left out), then the Maven build (Kotlin first), dropping what fails."""
    out = set(kotlin_out)
    while True:
        inc = [f for f in allsrc if f not in out]
        open(f'{bdir}/javac.args', 'w').write('\n'.join(inc + gen))
        r = subprocess.run(['javac', '-J-Xmx8g', '--release', '8', '-proc:none', '-nowarn', '-Xmaxerrs', '1000000',
                            '-encoding', 'UTF-8', '-d', f'{bdir}/fix-classes', '-cp', ':'.join(cp + extra_cp),
                            f'@{bdir}/javac.args'], capture_output=True, text=True)
        errs = {os.path.relpath(os.path.abspath(m.group(1)), root) for m in map(err_line.match, r.stderr.splitlines()) if m}
        for k in args.keep:
            if k in errs:
                print(re.sub(r'(?m)^(?!' + re.escape(k) + ').*\n(?:\s.*\n)*', '', r.stderr)[:20000])
        outside = {e for e in errs if not e.startswith('src/main/java/')}
        if outside:
            sys.exit('errors outside src/main/java (stubs/, generated code):\n' + r.stderr[:20000])
        print(f'javac: {len(inc)} files, {len(errs)} with errors', flush=True)
        if not errs:
            break
        out |= errs
    out -= {f for f in allsrc if f.endswith('.kt')} - kotlin_lib
    while True:
        r = mvn('compile', out)
        text = r.stdout + r.stderr
        errs = {'src/main/java/' + m for m in re.findall(r'(?m)^(?:\[ERROR\]|e:).*?filtered-src/(\S+?\.(?:kt|java))', text)}
        print(f'mvn compile: {len(allsrc) - len(out)} files, {len(errs)} with errors', flush=True)
        if r.returncode == 0:
            return out
        if not errs or errs <= out:
            sys.exit(text[-5000:])
        out |= errs




def kotlin_classes():
    """The Kotlin files compiled on their own against all Java sources, dropping those with errors, so that the
    javac pass below sees Kotlin classes that Java files use (Java and Kotlin files may use each other)."""
    repo = os.path.expanduser('~/.m2/repository')
    subprocess.run(['mvn', '-q', '-B', 'dependency:get', '-Dartifact=org.jetbrains.kotlin:kotlin-compiler:2.1.10'],
                   capture_output=True)
    jars = ['org/jetbrains/kotlin/kotlin-compiler/2.1.10/*.jar', 'org/jetbrains/kotlin/kotlin-stdlib/2.1.10/*.jar',
            'org/jetbrains/intellij/deps/trove4j/*/*.jar', 'org/jetbrains/annotations/13.0/*.jar',
            'org/jetbrains/kotlinx/kotlinx-coroutines-core-jvm/*/*.jar',
            'org/jetbrains/kotlin/kotlin-script-runtime/2.1.10/*.jar', 'org/jetbrains/kotlin/kotlin-reflect/*/*.jar']
    kcp = [sorted(glob.glob(f'{repo}/{j}'))[-1] for j in jars if glob.glob(f'{repo}/{j}')]
    kts = [f for f in allsrc if f.endswith('.kt') and f not in kotlin_lib]
    roots = ','.join(['src/main/java', 'stubs', f'{bdir}/generated-sources/r', f'{bdir}/generated-sources/proto'])
    while kts:
        shutil.rmtree(f'{bdir}/kt-classes', ignore_errors=True)
        r = subprocess.run(['java', '-Xmx4g', '-cp', ':'.join(kcp), 'org.jetbrains.kotlin.cli.jvm.K2JVMCompiler',
                            '-no-stdlib', '-no-reflect', '-jvm-target', '1.8', '-cp', ':'.join(cp + kcp[1:2]),
                            '-d', f'{bdir}/kt-classes', f'-Xjava-source-roots={roots}'] + kts,
                           capture_output=True, text=True)
        if r.returncode == 0:
            return [f'{bdir}/kt-classes']
        errs = set(re.findall(r'(?m)^(src/main/java/\S+?\.kt):\d+:\d+: error:', r.stderr))
        print(f'kotlinc: {len(kts)} files, {len(errs)} with errors', flush=True)
        if not errs:
            return []
        kts = [k for k in kts if k not in errs]
    return []


out = fixpoint(kotlin_classes())
open(f'{bdir}/not-yet-built.txt', 'w').write('\n'.join(sorted(out)) + '\n')
print(f'built: {len(allsrc) - len(out)} of {len(allsrc)}; left out: {len(out)}')
if args.write:
    text = with_list(open('pom.xml').read(), out)
    open('pom.xml', 'w').write(text)
    subprocess.run([sys.executable, os.path.join(root, '.ci/readme-left-out.py')], check=True)
